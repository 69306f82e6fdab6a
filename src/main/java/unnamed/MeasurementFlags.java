/*
 * Defines a boolean flag in the measurement package scope at class load, with a default of true.
 * isAvailable always answers true, and isReady answers with the flag's current value.
 */
package unnamed;

public final class MeasurementFlags implements AvailabilityCheck {
  public static final FlagValue<Boolean> deferredFirstOpenFlag;

  static {
    PackageScope packageScope = PackageScope.of("com.google.android.gms.measurement");
    FlagFactory factory = new FlagFactory(packageScope).configure();
    ScopeParameters parameters = factory.build();
    FlagValue<Boolean> flag = parameters.createFlag("measurement.service.deferred_first_open", true);

    deferredFirstOpenFlag = flag;
  }

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final boolean isReady() {
    FlagValue<Boolean> flag = deferredFirstOpenFlag;

    // Unboxing throws NullPointerException if the flag yields a null Boolean.
    return flag.getValue().booleanValue();
  }
}
