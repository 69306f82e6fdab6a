package unnamed;

/**
 * What the screen of OutletBestPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface OutletBestPresenterContract extends ListPresenter<OutletBestView> {
}
