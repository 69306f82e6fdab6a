package unnamed;

/**
 * The trip category list as its presenter sees it.
 */
public interface TripCategoryView extends LoadingView, RecyclerListView {
}
