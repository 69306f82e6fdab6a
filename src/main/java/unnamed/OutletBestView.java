package unnamed;

/**
 * The outlet best list as its presenter sees it: an endless list with sticky category tabs and a loading view.
 */
public interface OutletBestView extends StickyTabListener, LoadingView {
}
