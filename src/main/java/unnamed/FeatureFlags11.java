/*
 * Exposes two feature flags through static methods that read a single shared instance. That
 * instance wraps one FeatureFlagSourceImpl, created in its constructor, in a provider, and each
 * flag call gets the source from it and asks the source for the flag.
 */
package unnamed;

public final class FeatureFlags11 implements LazyProvider {
    /**
     * Created when the class is initialized, so the source exists before the first flag query.
     */
    public static FeatureFlags11 INSTANCE = new FeatureFlags11();
    public final LazyProvider<FeatureFlagSource> delegate;

    public static boolean isFeatureAEnabled() {
        return ((FeatureFlagSource) INSTANCE.get()).isFeatureAEnabled();
    }

    public static boolean isFeatureBEnabled() {
        return ((FeatureFlagSource) INSTANCE.get()).isFeatureBEnabled();
    }

    @Override // unnamed.LazyProvider
    public final Object get() {
        return (FeatureFlagSource) this.delegate.get();
    }

    public FeatureFlags11() {
        this.delegate = ProviderFactory.ofInstance(new FeatureFlagSourceImpl());
    }
}
