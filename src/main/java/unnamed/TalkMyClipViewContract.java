package unnamed;

/**
 * The talk list of the clipped products to attach, as its presenter sees it.
 */
public interface TalkMyClipViewContract extends RecyclerListView {

    /** Shows that there is nothing to list. */
    void setNoItemView();
}
