package unnamed;

/**
 * The presenter of a list under a header: it loads the header and the list pages.
 */
public interface RecyclerPresenter extends ListPresenter<RecyclerPageView> {

    void loadHeaderData();
}
