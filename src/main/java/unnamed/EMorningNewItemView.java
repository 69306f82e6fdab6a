package unnamed;

/**
 * The early-morning new item list as its presenter sees it: an endless list with sticky category tabs and a loading view.
 */
public interface EMorningNewItemView extends StickyTabListener, LoadingView {

    /** Sends the advertisement tracking of the rows now shown. */
    void checkAdvertiseTracking();
}
