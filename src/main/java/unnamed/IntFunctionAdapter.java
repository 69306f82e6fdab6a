/*
 * Unboxes its Number argument to int and returns ConfigResolver.resolve for the stored target; a
 * non-Number argument throws ClassCastException.
 */
package unnamed;

public class IntFunctionAdapter implements nz6 {

    public final ConfigResolver target;

    public IntFunctionAdapter(ConfigResolver configResolver) {
        this.target = configResolver;
    }

    @Override
    public Object invoke(Object obj) {
        return ConfigResolver.resolve(this.target, ((Number) obj).intValue());
    }
}
