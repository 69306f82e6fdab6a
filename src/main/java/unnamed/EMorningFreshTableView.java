package unnamed;

/**
 * The early-morning fresh table list as its presenter sees it: an endless list with sticky category tabs and a loading view.
 */
public interface EMorningFreshTableView extends StickyTabListener, LoadingView {
}
