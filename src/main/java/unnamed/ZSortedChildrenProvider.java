package unnamed;

// Looks up "getZSortedChildren" on the reflected class when that class is available.
public final class ZSortedChildrenProvider extends RenderableLambda implements NoParamFunction {

    public static final ZSortedChildrenProvider INSTANCE = new ZSortedChildrenProvider();

    public ZSortedChildrenProvider() {
        // Arity 0, which matches the no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        Class<?> clz = (Class<?>) ReflectionClasses.targetClass.getValue();
        if (clz == null) {
            // Returns null rather than throwing, so callers must handle a missing class.
            return null;
        }
        return ReflectionUtils.findMethod(clz, "getZSortedChildren");
    }
}
