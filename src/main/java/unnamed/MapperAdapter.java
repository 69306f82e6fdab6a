/*
 * Adapts ActionDispatcher.map to ParamFunction; invoke casts its argument to DelegatingSimpleType,
 * so an argument of any other type throws ClassCastException.
 */
package unnamed;

public class MapperAdapter implements ParamFunction {
    public final ActionDispatcher delegate;

    public MapperAdapter(ActionDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object value) {
        return ActionDispatcher.map(this.delegate, (DelegatingSimpleType)value);
    }
}
