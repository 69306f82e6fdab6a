/*
 * ThreadLocal whose per-thread starting value comes from the supplier, called when a thread reads
 * it without having set a value.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierThreadLocal<T> extends ThreadLocal<T> {
    public final Supplier supplier;

    public SupplierThreadLocal(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override // java.lang.ThreadLocal
    public T initialValue() {
        return (T) this.supplier.get();
    }
}
