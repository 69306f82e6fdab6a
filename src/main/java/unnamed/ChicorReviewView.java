package unnamed;

/**
 * The Chicor review list as its presenter sees it.
 */
public interface ChicorReviewView extends RecyclerListView {
}
