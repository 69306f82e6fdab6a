/*
 * Holds a bba and, when invoked with no arguments, returns bba.d applied to it.
 */
package unnamed;

public class OwnerInvoker implements lz6 {
    public final bba owner;

    public OwnerInvoker(bba owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return bba.d(owner);
    }
}
