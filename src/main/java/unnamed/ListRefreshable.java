package unnamed;

/**
 * A list presenter that can reload its list while the list stays frozen behind the loading view.
 */
public interface ListRefreshable<V> {
    void refreshOnTheFreezingList();
}
