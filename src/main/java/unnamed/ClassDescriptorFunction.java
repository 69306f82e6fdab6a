/*
 * Adapts ClassDescriptors.describe to ParamFunction through one shared INSTANCE; invoke casts its
 * argument to Class, so any other argument type throws ClassCastException.
 */
package unnamed;

public class ClassDescriptorFunction implements ParamFunction {
    public static final ClassDescriptorFunction INSTANCE = new ClassDescriptorFunction();

    @Override
    public Object invoke(Object param) {
        return ClassDescriptors.describe((Class) param);
    }
}
