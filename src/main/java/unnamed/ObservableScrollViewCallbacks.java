package unnamed;

/**
 * Scroll events of an observable scrolling view (ObservableWebView): every scroll change, and
 * the moments it reaches the top or bottom or turns up or down past its threshold.
 */
public interface ObservableScrollViewCallbacks {

    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onTop();

    void onBottom();

    void onUp();

    void onDown();
}
