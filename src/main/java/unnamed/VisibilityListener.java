package unnamed;

/**
 * Told when a screen shown in a tab becomes visible to the user or stops being visible.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
