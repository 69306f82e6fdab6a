/*
 * Captures a LazyContext and a LazyOwner when built, and on each invoke passes both to
 * LazyOwner.compute and returns its result.
 */
package unnamed;

public class CapturedInvocation implements Producer {
    public final LazyContext primary;
    public final LazyOwner secondary;

    public CapturedInvocation(LazyContext primary, LazyOwner secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object invoke() {
        return LazyOwner.compute(this.primary, this.secondary);
    }
}
