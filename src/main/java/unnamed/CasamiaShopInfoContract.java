package unnamed;

/**
 * What the screen of CasamiaShopInfoPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface CasamiaShopInfoContract extends ListPresenter<CasamiaShopInfoView> {

    void loadHeaderView();
}
