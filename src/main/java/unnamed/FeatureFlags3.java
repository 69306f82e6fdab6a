/*
 * Exposes three boolean flags through static methods that all read one shared instance, whose
 * provider wraps one FeatureFlagSourceImpl made when the instance is built.
 */
package unnamed;

public final class FeatureFlags3 implements Provider7 {
  /**
   * Set during class initialization, before any static flag method can run.
   */
  public static FeatureFlags3 instance = new FeatureFlags3();
  public final Provider7<FeatureFlagSource> delegate;

  public FeatureFlags3() {
    delegate = Providers.ofInstance(new FeatureFlagSourceImpl());
  }

  public static boolean isFirstFlagEnabled() {
    return ((FeatureFlagSource) instance.get()).isFirstFlagEnabled();
  }

  public static boolean isSecondFlagEnabled() {
    return ((FeatureFlagSource) instance.get()).isSecondFlagEnabled();
  }

  public static boolean isThirdFlagEnabled() {
    return ((FeatureFlagSource) instance.get()).isThirdFlagEnabled();
  }

  @Override
  public final Object get() {
    return (FeatureFlagSource) delegate.get();
  }
}
