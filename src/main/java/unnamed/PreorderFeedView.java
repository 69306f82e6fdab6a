package unnamed;

/**
 * The preorder feed list as its presenter sees it.
 */
public interface PreorderFeedView extends RecyclerListView {
}
