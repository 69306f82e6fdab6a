/*
 * Provider for the installations API that a FirebaseModule holds. Both get and the static
 * providesFirebaseInstallations read module.getInstallations() and pass the result through a
 * not-null check whose message forbids null. create wraps a module in a new factory.
 */
package unnamed;

public final class FirebaseInstallationsFactory implements InstanceProvider<InstallationsApi> {
  public final FirebaseModule module;

  public FirebaseInstallationsFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public InstallationsApi get() {
    return providesFirebaseInstallations(module);
  }

  public static FirebaseInstallationsFactory create(FirebaseModule module) {
    return new FirebaseInstallationsFactory(module);
  }

  public static InstallationsApi providesFirebaseInstallations(FirebaseModule instance) {
    return ProvisionChecks.checkNotNull(instance.getInstallations(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
