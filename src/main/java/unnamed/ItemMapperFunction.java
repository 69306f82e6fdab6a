/*
 * Adapts MappingInput's map to ParamFunction by casting each untyped argument to Name; any other
 * argument type throws ClassCastException.
 */
package unnamed;

public class ItemMapperFunction implements ParamFunction {
    public static final ItemMapperFunction INSTANCE = new ItemMapperFunction();

    @Override
    public Object invoke(Object obj) {
        return MappingInput.INSTANCE.map((Name)obj);
    }
}
