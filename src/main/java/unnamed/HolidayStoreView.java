package unnamed;

/**
 * The holiday store list as its presenter sees it: an endless list with sticky category tabs, a
 * loading view and a best item layout.
 */
public interface HolidayStoreView extends StickyTabListener, LoadingView, RecyclerListView {

    /** Sets up the best item layout before the first load. */
    void initBestItemLayout();

    /** The number of category tabs loaded so far. */
    void setTabItemCount(int tabItemCount);

    /** Loads the list from its first page. */
    void requestLoadData();

    /** Starts the rolling rows (best items) again from their first page. */
    void rollingIndexInit();
}
