package unnamed;

/**
 * An endless list screen that hears of a page that failed to load.
 */
public interface NetworkErrorListView extends RecyclerListView {

    /**
     * The load of page failed: the loading footer goes, so the list ends where it is until the
     * next scroll to its end asks for that page again.
     */
    default void occurredNetworkError(int page) {
        setFooterView(RecyclerAdapter.FOOTER_NONE);
    }
}
