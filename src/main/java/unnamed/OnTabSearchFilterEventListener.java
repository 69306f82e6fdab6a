package unnamed;

/**
 * The search result filter bar's clicks: the detail-filter button, and the button that opens the
 * search-within-results layer.
 */
public interface OnTabSearchFilterEventListener extends FilterViewClickListener {
    void onDetailResearchBtnClicked();
}
