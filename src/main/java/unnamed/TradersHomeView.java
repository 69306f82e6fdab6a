package unnamed;

/**
 * The Traders home list as its presenter sees it: an endless list with sticky category tabs and a
 * header above the list.
 */
public interface TradersHomeView extends StickyTabListener, RecyclerListView {

    /** Shows the list again after its rows were replaced. */
    void refreshView();

    /** Fills the header part viewType (TradersHomePresenter.HEADER_TYPE_*) with value; null hides it. */
    void updateHeaderView(int viewType, Object value);
}
