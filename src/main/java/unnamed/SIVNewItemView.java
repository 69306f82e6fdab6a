package unnamed;

/**
 * The S.I.V new item list as its presenter sees it: an endless list with sticky category tabs and a loading view.
 */
public interface SIVNewItemView extends StickyTabListener, LoadingView, NetworkErrorListView {
}
