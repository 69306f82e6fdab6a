package unnamed;

/**
 * What the screen of HolidayStorePresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface HolidayStorePresenterContract extends ListPresenter<HolidayStoreView> {
}
