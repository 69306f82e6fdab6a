package unnamed;

/**
 * The outlet new item list as its presenter sees it: an endless list with sticky category tabs and a loading view.
 */
public interface OutletNewItemView extends StickyTabListener, LoadingView, NetworkErrorListView {
}
