/*
 * Captures a kca and two arguments and, when invoked with no arguments, returns kca.d applied to
 * all three.
 */
package unnamed;

public class TripleArgInvoker implements lz6 {
    public final kca owner;
    public final rj9 arg1;
    public final s0f arg2;

    public TripleArgInvoker(kca owner, rj9 arg1, s0f arg2) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke() {
        return kca.d(owner, arg1, arg2);
    }
}
