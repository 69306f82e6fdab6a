/*
 * Calls ReflectivePropertyImpl.computeJavaField on the stored target every time invoke runs, and
 * caches nothing itself.
 */
package unnamed;

public class LazyValueProvider implements NoArgFunction {

    public final ReflectivePropertyImpl target;

    public LazyValueProvider(ReflectivePropertyImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ReflectivePropertyImpl.computeJavaField(target);
    }
}
