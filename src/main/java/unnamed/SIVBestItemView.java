package unnamed;

/**
 * The S.I.V best item list as its presenter sees it: an endless list with sticky category tabs and
 * a loading view.
 */
public interface SIVBestItemView extends StickyTabListener, LoadingView, NetworkErrorListView {
}
