package unnamed;

/**
 * What the screen of TripPlanShopPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface TripPlanShopContract extends ListPresenter<TripPlanShopView> {
}
