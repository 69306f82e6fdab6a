package unnamed;

/**
 * A list under a header, as its presenter sees it.
 */
public interface RecyclerPageView {

    void updateHeaderView(String msg);

    void updateListView();
}
