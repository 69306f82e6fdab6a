/*
 * Casts its single argument to SourceDescriptor and returns DescriptorConverter.convert of it; any
 * other argument type throws ClassCastException.
 */
package unnamed;

public class DescriptorMapper implements ParamFunction {
    public static final DescriptorMapper INSTANCE = new DescriptorMapper();

    @Override
    public Object invoke(Object object) {
        SourceDescriptor descriptor = (SourceDescriptor) object;
        return DescriptorConverter.convert(descriptor);
    }
}
