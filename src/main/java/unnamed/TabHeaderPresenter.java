package unnamed;

/**
 * The presenter of a list under a tab header: it loads the list pages and keeps the tab chosen.
 */
public interface TabHeaderPresenter extends ListPresenter<TabHeaderView> {

    void setSelectedTabItemId(String tabItemId);

    String getSelectedTabItemId();
}
