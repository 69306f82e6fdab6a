package unnamed;

public abstract class LazyHolder {
    /**
     * Assigned once during class initialization, before the static block below runs.
     */
    public static final t8a lazyDefault = vca.lazy(DefaultInitializer.INSTANCE);

    static {
        // A second lazy value is created here but not kept.
        vca.lazy(DefaultInitializerTwo.INSTANCE);
    }
}
