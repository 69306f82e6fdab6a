package unnamed;

/**
 * Told of the scrolling of an observable scrolling view (see {@link Scrollable}): every scroll
 * step with the vertical scroll position, and the touch going down and ending.
 */
public interface ScrollCallback {
    /**
     * @param scrollY     vertical scroll offset of the content
     * @param firstScroll true for the first step after the finger went down
     * @param dragging    true while the finger moves the content
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
