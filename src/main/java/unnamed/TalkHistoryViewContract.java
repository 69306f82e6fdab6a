package unnamed;

/**
 * The talk list of the recently viewed products to attach, as its presenter sees it.
 */
public interface TalkHistoryViewContract extends RecyclerListView {

    /** Shows that there is nothing to list. */
    void setNoItemView();
}
