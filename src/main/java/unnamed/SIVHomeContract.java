package unnamed;

/**
 * What the screen of SIVHomePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface SIVHomeContract extends ListPresenter<SIVHomeView> {

    void initData();

    void onItemMore(Object object, int cmd, int position);
}
