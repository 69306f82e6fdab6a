package unnamed;

/**
 * Listeners of the filter bars (FilterLayout) over the legacy mall lists.
 */
public final class FilterCallbacks {

    private FilterCallbacks() {
    }

    /**
     * Takes the chosen entry of a filter bar as the tab item (category) it is; the view-type
     * button is left alone unless the list overrides onViewTypeChanged.
     */
    public interface ItemListener extends CommonFilterEventListener {

        /** The filter entry item at index was chosen. */
        void onFilterItemSelected(int index, TabItem item);

        /** The bar's entries are tab items; any other entry is not handed on. */
        @Override
        default void onFilterItemSelected(int position, Object item) {
            if (item instanceof TabItem) {
                onFilterItemSelected(position, (TabItem) item);
            }
        }

        @Override
        default void onViewTypeChanged(int viewType) {
        }
    }
}
