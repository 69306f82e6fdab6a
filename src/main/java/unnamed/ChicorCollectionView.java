package unnamed;

/**
 * The Chicor collection list as its presenter sees it.
 */
public interface ChicorCollectionView extends RecyclerListView {
}
