package unnamed;

/**
 * The trip plan shop list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface TripPlanShopView extends StickyTabListener {
}
