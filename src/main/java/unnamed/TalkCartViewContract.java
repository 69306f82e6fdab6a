package unnamed;

/**
 * The talk list of the cart products to attach, as its presenter sees it.
 */
public interface TalkCartViewContract extends RecyclerListView {

    /** Shows that there is nothing to list. */
    void setNoItemView();
}
