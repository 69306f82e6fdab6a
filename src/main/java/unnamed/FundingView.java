package unnamed;

/**
 * The funding list as its presenter sees it.
 */
public interface FundingView extends LoadingView, RecyclerListView {
}
