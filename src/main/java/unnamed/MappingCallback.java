/*
 * Adapts MappingUtils.map to ParamFunction, passing the stored owner and the argument cast to
 * MappingInput.
 */
package unnamed;

public class MappingCallback implements ParamFunction {
    public final Name owner;

    public MappingCallback(Name owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object param) {
        return MappingUtils.map(owner, (MappingInput) param);
    }
}
