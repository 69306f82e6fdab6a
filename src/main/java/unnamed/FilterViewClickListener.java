package unnamed;

/**
 * Click on the filter bar of a product list: its detail-filter button asks the screen to open the
 * filter LNB.
 */
public interface FilterViewClickListener {
    void onDetailFilterBtnClicked();
}
