package unnamed;

/**
 * What the screen of EMorningPlanShopPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface EMorningPlanShopContract extends ListPresenter<EMorningPlanShopView> {

    void setUserClicked();
}
