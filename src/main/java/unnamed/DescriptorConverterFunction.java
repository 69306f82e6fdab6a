/*
 * Adapts ProtoConverter.convert to ParamFunction. The argument must be a CallableDescriptor4 or
 * the cast throws ClassCastException.
 */
package unnamed;

public class DescriptorConverterFunction implements ParamFunction {
    public static final DescriptorConverterFunction INSTANCE = new DescriptorConverterFunction();

    public DescriptorConverterFunction() {
    }

    @Override
    public Object invoke(Object stateFactory) {
        return ProtoConverter.convert((CallableDescriptor4) stateFactory);
    }
}
