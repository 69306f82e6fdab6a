package unnamed;

/**
 * What the screen of SmallPlanShopPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface SmallPlanShopPresenterContract extends ListPresenter<SmallPlanShopViewContract> {

    void loadHeaderCategory();

    void setSelectedCtgId(String dispCtgId);

    void clearData();
}
