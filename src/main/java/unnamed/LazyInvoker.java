/*
 * Defers a call to LazyOwner.resolveLazy: the owner, page index and request are fixed at
 * construction and passed unchanged each time invoke runs.
 */
package unnamed;

public class LazyInvoker implements Producer {
    public final LazyOwner owner;
    public final int pageIndex;
    public final Lazy request;

    public LazyInvoker(LazyOwner paramLazyOwner, int paramInt, Lazy paramLazy)
    {
        this.owner = paramLazyOwner;
        this.pageIndex = paramInt;
        this.request = paramLazy;
    }

    @Override
    public Object invoke()
    {
        return LazyOwner.resolveLazy(this.owner, this.pageIndex, this.request);
    }
}
