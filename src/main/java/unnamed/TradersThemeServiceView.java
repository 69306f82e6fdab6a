package unnamed;

/**
 * The Traders theme service list as its presenter sees it: an endless list with sticky category tabs and a loading view.
 */
public interface TradersThemeServiceView extends StickyTabListener, LoadingView, NetworkErrorListView {
}
