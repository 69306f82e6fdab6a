/*
 * Declares a calculation of distance from elapsed seconds and a speed multiplier.
 */
package unnamed;

public interface DistanceCalculator {
    double calculateDistance(int passedSeconds, double speedMultiplier);
}
