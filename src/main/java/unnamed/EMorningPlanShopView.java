package unnamed;

/**
 * The early-morning plan shop list as its presenter sees it: an endless list with sticky category
 * tabs and a loading view.
 */
public interface EMorningPlanShopView extends StickyTabListener, LoadingView, NetworkErrorListView {
}
