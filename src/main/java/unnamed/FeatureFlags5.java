package unnamed;

/**
 * Two boolean state checks that implementations must answer, with no defaults.
 */
public interface FeatureFlags5 {
    boolean isActive();
    boolean isEnabled();
}
