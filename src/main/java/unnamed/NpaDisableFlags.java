package unnamed;

/**
 * Measurement flags for disabling NPA for dasher and unicorn accounts.
 */
public final class NpaDisableFlags implements NpaFlagProvider {

  /** Flag that disables NPA for dasher and unicorn accounts. */
    public static final FlagValue<Boolean> disableNpaFlag;
  /** Client id flag for disabling NPA. */
    public static final FlagValue<Long> disableNpaClientIdFlag;

    /**
     * Always true for this provider.
     */
    @Override
    public final boolean isNpaPolicySupported() {
        return true;
    }

    @Override
    public final boolean isNpaDisabled() {
        // Reads the flag each time it is called, so a changed configured value is seen. The
        // default is false.
        return disableNpaFlag.get().booleanValue();
    }

  static {
          // Both flags share one factory scoped to the measurement package and are created once,
          // when the class loads.
          FlagFactory flagFactory = (new FlagFactory(PackageScope.forPackage("com.google.android.gms.measurement")))
              .configured().build();
      disableNpaFlag = flagFactory.booleanFlag("measurement.disable_npa_for_dasher_and_unicorn", false);
      disableNpaClientIdFlag = flagFactory.longFlag("measurement.id.disable_npa_for_dasher_and_unicorn.client", 0L);
  }
}
