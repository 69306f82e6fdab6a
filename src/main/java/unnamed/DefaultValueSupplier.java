/*
 * Calls DeprecatedAnnotationDescriptor.createDeprecatedArguments on every invoke and returns its
 * result, through one shared instance.
 */
package unnamed;

public class DefaultValueSupplier implements Producer {
    public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();

    @Override
    public Object invoke() {
        return DeprecatedAnnotationDescriptor.createDeprecatedArguments();
    }
}
