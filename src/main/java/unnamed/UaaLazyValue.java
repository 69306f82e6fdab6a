/*
 * Function0 that returns CacheOwner.resolve for the captured owner on each invoke.
 */
package unnamed;

public class UaaLazyValue implements Function0 {
    public final CacheOwner owner;

    public UaaLazyValue(CacheOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return CacheOwner.resolve(owner);
    }
}
