package unnamed;

/**
 * What the screen of CasamiaBestItemPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface CasamiaBestItemPresenterContract extends ListPresenter<CasamiaBestItemView> {
}
