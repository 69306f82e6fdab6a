/*
 * Adapts a PackageFragment into a Producer whose invoke runs the static
 * PackageFragment.computeValue on that fragment.
 */
package unnamed;

// lambda invoker
public class BoundInvoker implements Producer {

    public final PackageFragment target;

    public BoundInvoker(PackageFragment target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return PackageFragment.computeValue(target);
    }
}
