package unnamed;

/**
 * What the screen of SsgLifeMagazinePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface LifeMagazinePresenterContract extends ListPresenter<LifeMagazineViewContract> {

    String getSelectedTabItemId();

    void loadHeaderCategory();

    void setSelectedTabItemId(String selectedTabItemId);
}
