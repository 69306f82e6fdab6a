/*
 * Defers work to a LazyOwner: each invoke calls LazyOwner.computeValue on the stored owner and
 * returns the result.
 */
package unnamed;

public class ProviderInvoker4 implements Producer {
    public final LazyOwner source;

    public ProviderInvoker4(LazyOwner lazyOwner) {
        this.source = lazyOwner;
    }

    @Override
    public Object invoke() {
        return LazyOwner.computeValue(this.source);
    }
}
