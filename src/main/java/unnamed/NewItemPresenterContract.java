package unnamed;

/**
 * What the screen of SsgNewItemPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface NewItemPresenterContract extends ListPresenter<NewItemViewContract> {

    void refreshFilter();

    void setChangeFilter();

    void setFilterCd(String filterCd);
}
