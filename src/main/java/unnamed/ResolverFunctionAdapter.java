/*
 * Forwards invoke to the static uca.a with the stored target and the argument cast to dl9.
 */
package unnamed;

public class ResolverFunctionAdapter implements nz6 {

    public final uca target;

    public ResolverFunctionAdapter(uca resolver) {
        this.target = resolver;
    }

    @Override
    public Object invoke(Object obj) {
        return uca.a(this.target, (dl9) obj);
    }
}
