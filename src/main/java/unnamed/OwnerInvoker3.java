/*
 * Function0 adapter that returns OwnerInvoker2.invokeOwner for the owner and key captured at
 * construction.
 */
package unnamed;

public class OwnerInvoker3 implements Function0 {
    public final OwnerInvoker2 owner;
    public final OwnerKey key;

    public OwnerInvoker3(OwnerInvoker2 owner, OwnerKey key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object invoke() {
        return OwnerInvoker2.invokeOwner(owner, key);
    }
}
