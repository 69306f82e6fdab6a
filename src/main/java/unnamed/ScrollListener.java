package unnamed;

/** Told as a list scrolls: its scroll state (RecyclerView.SCROLL_STATE_*) and each scroll step. */
public interface ScrollListener {
    void onScrollStateChanged(int state);

    void onScrolled();
}
