package unnamed;

/**
 * Told when a sticky header's copy over the list shows or hides (StickyDelegateImpl).
 */
public interface StickyViewStateListener {
    /** state is View.VISIBLE when the copy over the list shows, View.INVISIBLE when it hides. */
    void onStickyViewStateChanged(int state);
}
