/*
 * Static accessors read three boolean flags through one shared instance, which forwards each
 * lookup to a provider wrapping a single DefaultFeatureFlags object created when the class loads.
 */
package unnamed;

public final class FeatureFlags7 implements LazyProvider<FeatureFlagSource> {
  public static FeatureFlags7 INSTANCE = new FeatureFlags7();

  public final LazyProvider<FeatureFlagSource> provider = ProviderFactory.ofInstance(new DefaultFeatureFlags());

  public static boolean isFlagOne() {
    return INSTANCE.get().isFlagOne();
  }

  public static boolean isFlagTwo() {
    return INSTANCE.get().isFlagTwo();
  }

  public static boolean isFlagThree() {
    return INSTANCE.get().isFlagThree();
  }

  @Override
  public final FeatureFlagSource get() {
    return (FeatureFlagSource) this.provider.get();
  }
}
