package unnamed;

/**
 * The outlet home list as its presenter sees it.
 */
public interface OutletHomeView extends RecyclerListView {
}
