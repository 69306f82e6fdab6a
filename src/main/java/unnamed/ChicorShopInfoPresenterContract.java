package unnamed;

/**
 * What the screen of ChicorShopInfoPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface ChicorShopInfoPresenterContract extends ListPresenter<ChicorShopInfoView> {

    void loadHeaderView();
}
