package unnamed;

/**
 * Events of the common filter bars above the product lists.
 */
public interface CommonFilterEventListener {

    /** The view-type button switched the list to viewType (SearchViewTypeUtil). */
    void onViewTypeChanged(int viewType);

    /** The filter entry at position (a category or tab item of the bar) was chosen. */
    void onFilterItemSelected(int position, Object item);
}
