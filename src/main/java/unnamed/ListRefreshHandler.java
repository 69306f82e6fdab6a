package unnamed;

/**
 * A list screen with a filter bar over its rows (plan shop): it takes the bar's events, its chosen
 * entry as the tab item it is, and reloads its list on request.
 */
public interface ListRefreshHandler extends FilterCallbacks.ItemListener {

    /** The list is to be loaded again from the start. */
    void onRefreshRequested();
}
