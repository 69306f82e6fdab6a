package unnamed;

/**
 * A new item list as its presenter sees it: an endless list with sticky category tabs and a
 * loading view.
 */
public interface NewItemViewContract extends StickyTabListener, LoadingView, NetworkErrorListView {
}
