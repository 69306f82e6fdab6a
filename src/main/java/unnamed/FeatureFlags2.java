/*
 * Singleton exposing two boolean flags read from the FlagValues that its provider returns. The
 * provider wraps one MeasurementFlags instance created when the class is initialised.
 */
package unnamed;

public final class FeatureFlags2 implements ProviderInterface {
    /**
     * Not final, so the static flag methods read whatever object is assigned here at the time of
     * the call.
     */
    public static FeatureFlags2 INSTANCE = new FeatureFlags2();

    public final ProviderInterface<FlagValues> provider = ProviderUtil.ofInstance(new MeasurementFlags());

    public static boolean isFlagOneEnabled() {
        // Each call goes through get() and casts the result to FlagValues.
        var flags = (FlagValues) INSTANCE.get();
        return flags.isAvailable();
    }

    public static boolean isFlagTwoEnabled() {
        var flags = (FlagValues) INSTANCE.get();
        return flags.isReady();
    }

    @Override
    public final Object get() { return (FlagValues) provider.get(); }
}
