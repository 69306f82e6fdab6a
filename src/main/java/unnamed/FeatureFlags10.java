/*
 * Serves three static boolean checks. Each one reads the FileComplianceChecks object held by the
 * supplier of the shared static instance.
 */
package unnamed;

public final class FeatureFlags10 implements Provider {
    /**
     * This field is public and non-final, so assigning another instance changes what every static
     * check reads.
     */
    public static FeatureFlags10 instance = new FeatureFlags10();
    public final Provider<FileComplianceChecks> supplier;

    public FeatureFlags10() {
        this.supplier = Providers.ofInstance(new DefaultFileComplianceChecks());
    }

    public static boolean isFlagOneEnabled() {
        return ((FileComplianceChecks) instance.get()).isDmaOwnerDifferent();
    }

    public static boolean isFlagThreeEnabled() {
        return ((FileComplianceChecks) instance.get()).isFileComplianceEnabled();
    }

    public static boolean isFlagTwoEnabled() {
        return ((FileComplianceChecks) instance.get()).shouldSkipChecks();
    }

    @Override // unnamed.Provider
    public final Object get() {
        return this.supplier.get();
    }
}
