package unnamed;

/**
 * What the screen of CatalogPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface CatalogPresenterContract extends ListPresenter<CatalogView> {

    String getSelectedTabItemId();

    void setSelectedTabItemId(String id);
}
