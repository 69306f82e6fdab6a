/*
 * Stateless function, shared as INSTANCE, that casts its argument to Class and returns
 * ClassTypes.f of it.
 */
package unnamed;

public class ClassToTypeFunction implements ParamFunction {
    public static final ClassToTypeFunction INSTANCE = new ClassToTypeFunction();

    @Override
    public Object invoke(Object clazz) {
        return ClassTypes.f((Class<?>) clazz);
    }
}
