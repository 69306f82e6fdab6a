/*
 * Empty class with only a public no-argument constructor.
 */
package unnamed;

public class ReservedMarker2 {
    public ReservedMarker2() {
    }
}
