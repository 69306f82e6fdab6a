/*
 * Answers two static flag checks through the shared INSTANCE, whose get() returns the
 * FeatureFlags9 held by a provider wrapping one FixHealthMonitorFlags.
 */
package unnamed;

public final class FeatureFlagsHolder implements Provider7 {

  public final Provider7<FeatureFlags9> p = Providers.ofInstance(new FixHealthMonitorFlags());
  /**
   * Not final, so assigning another holder changes what both static checks read.
   */
  public static FeatureFlagsHolder INSTANCE = new FeatureFlagsHolder();

  public static boolean isPrimaryEnabled() {
    FeatureFlagsHolder holder = INSTANCE;
    FeatureFlags9 flags = (FeatureFlags9) holder.get();
    return flags.isPrimaryEnabled();
  }

  public static boolean isSecondaryEnabled() {
    FeatureFlagsHolder holder = INSTANCE;
    FeatureFlags9 flags = (FeatureFlags9) holder.get();
    return flags.isSecondaryEnabled();
  }

  @Override
  public final Object get() {
    return (FeatureFlags9) this.p.get();
  }
}
