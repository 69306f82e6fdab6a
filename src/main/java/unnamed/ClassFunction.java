/*
 * Casts its argument to Class, throwing ClassCastException otherwise, and returns
 * ClassResolver.resolve of it.
 */
package unnamed;

public class ClassFunction implements ParamFunction {
    public static final ClassFunction INSTANCE = new ClassFunction();

    @Override
    public Object invoke(Object clazz) {
        return ClassResolver.resolve((Class<?>) clazz);
    }
}
