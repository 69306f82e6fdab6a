package unnamed;

/**
 * @description
 * - 특정 view에서의 scroll action 들을 주기 위한 Listener 입니다.
 * - view에서 scroll할때 발생하는 event를 받는 callback이 존재합니다.
 */
public interface ScrollEventListener {
    void onDownMotionEvent();
    void onUpOrCancelMotionEvent(ScrollAction scrollAction);
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
}
