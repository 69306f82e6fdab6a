package unnamed;

/**
 * What the screen of PlanShopPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface PlanShopContract extends ListPresenter<PlanShopView> {

    int getSelectedCtgPos();

    void setSelectedCtgId(String dispid);
}
