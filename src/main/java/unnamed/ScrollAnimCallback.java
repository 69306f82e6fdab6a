package unnamed;

/**
 * Told when a tab strip's scroll animation has finished.
 */
public interface ScrollAnimCallback {
    void onScrollAnimFinished();
}
