/*
 * Function0 that, on each invoke, returns AnnotatedType.resolve applied to the source given at
 * construction.
 */
package unnamed;

public class ConfigSupplier implements Function0 {
    public final AnnotatedType source;

    public ConfigSupplier(AnnotatedType source) {
        this.source = source;
    }

    @Override public Object invoke() {
        return AnnotatedType.resolve(source);
    }
}
