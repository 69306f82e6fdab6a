package unnamed;

/**
 * Receives what LiveMsgSwipeLayout makes of a touch: a tap (onTab) or, at most once per touch, a
 * swipe to the left (onSwipe).
 */
public interface SwipeEventListener {
    void onTab();

    void onSwipe();
}
