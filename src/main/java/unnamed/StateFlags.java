/*
 * Read-only access to three boolean states: visible, ready and enabled.
 */
package unnamed;

public interface StateFlags {
    boolean isVisible();
    boolean isReady();
    boolean isEnabled();
}
