/*
 * Captures three values at construction, and on each invoke passes them to StateHolder.resolve and
 * returns the result. Nothing is cached between calls, so each call resolves again.
 */
package unnamed;

public class ParamBoundSupplier implements NoArgFunction {
    public final StateHolder dependency;
    public final FieldInfo config;
    public final ValueHolder context;

    public ParamBoundSupplier(StateHolder dependency, FieldInfo config,
                              ValueHolder context) {
        this.dependency = dependency;
        this.config = config;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return StateHolder.resolve(dependency, config, context);
    }
}
