/*
 * Exposes two read-only state queries, visibility and enablement, for an implementing view or
 * component.
 */
package unnamed;

public interface ViewStateFlags {
    boolean isVisible();

    boolean isEnabled();
}
