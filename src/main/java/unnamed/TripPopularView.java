package unnamed;

/**
 * The trip popular list as its presenter sees it.
 */
public interface TripPopularView extends LoadingView, RecyclerListView {
}
