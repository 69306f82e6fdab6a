/*
 * Provides two static boolean checks that read from a shared singleton. The singleton's supplier
 * wraps one DefaultViewStateFlags created at class load.
 */
package unnamed;

public final class FeatureFlags4 implements LazyProvider {
    public static FeatureFlags4 instance = new FeatureFlags4();
    public final LazyProvider<ViewStateFlags> supplier = ProviderFactory.ofInstance(new DefaultViewStateFlags());

    public static boolean isFirstFlagEnabled() {
        // The cast assumes get returns a ViewStateFlags; anything else throws ClassCastException.
        return ((ViewStateFlags) instance.get()).isEnabled();
    }

    public static boolean isSecondFlagEnabled() {
        return ((ViewStateFlags) instance.get()).isVisible();
    }

    @Override
    public final Object get() {
        return supplier.get();
    }
}
