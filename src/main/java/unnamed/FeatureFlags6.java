/*
 * Read-only contract of five boolean getters, one per numbered flag.
 */
package unnamed;

public interface FeatureFlags6 {

  boolean isFeatureOne();

  boolean isFeatureTwo();

  boolean isFeatureThree();

  boolean isFeatureFour();

  boolean isFeatureFive();
}
