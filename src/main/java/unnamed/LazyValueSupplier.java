/*
 * Adapts a FutureHolder to Producer: nothing is cached here, so every invoke calls
 * FutureHolder.provideValue again.
 */
package unnamed;

public class LazyValueSupplier implements Producer {
    public final FutureHolder holder;

    public LazyValueSupplier(FutureHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return FutureHolder.provideValue(holder);
    }
}
