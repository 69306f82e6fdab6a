package unnamed;

/**
 * A list of the outlet store or recipe screens as its presenter sees it.
 */
public interface OutletStoreView extends RecyclerListView {
}
