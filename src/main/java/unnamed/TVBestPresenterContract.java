package unnamed;

/**
 * What the screen of TVBestPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TVBestPresenterContract extends ListPresenter<TVBestView> {

    void initData();

    void refreshTab(boolean isTabRefresh);
}
