/*
 * Exposes three boolean checks (enabled, ready and visible) on a state-flags object obtained
 * through the provider of INSTANCE.
 */
package unnamed;

public final class ThreeFlagSupplier implements Provider7 {


    public final Provider7<StateFlags> delegate =
            Providers.ofInstance(new StateFlagsImpl());

    @Override
    public final Object get() {
        return delegate.get();
    }

    /**
     * All three static checks read through this instance, so replacing it changes what each of
     * them returns.
     */
    public static ThreeFlagSupplier INSTANCE = new ThreeFlagSupplier();

    public static boolean isFlagOne() {
        return ((StateFlags) INSTANCE.get()).isEnabled();
    }

    public static boolean isFlagTwo() {
        return ((StateFlags) INSTANCE.get()).isReady();
    }

    public static boolean isFlagThree() {
        return ((StateFlags) INSTANCE.get()).isVisible();
    }
}
