package unnamed;

/**
 * What the screen of OutletHomePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface OutletHomeContract extends ListPresenter<OutletHomeView> {

    void onItemMore(Object item, int itemMoreType, int categoryId, int unitNo, int refreshType);
}
