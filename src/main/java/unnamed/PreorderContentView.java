package unnamed;

/**
 * The preorder content list as its presenter sees it.
 */
public interface PreorderContentView extends RecyclerListView {
}
