/*
 * Shared stateless function that casts its argument to MappingInput and returns
 * InputTransforms.transform of it.
 */
package unnamed;

public class InputMapper implements ParamFunction {

    public static final InputMapper INSTANCE = new InputMapper();

    @Override
    public Object invoke(Object arg) {
        return InputTransforms.transform((MappingInput) arg);
    }
}
