package unnamed;

/**
 * The emall new sale list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface EmallNewSaleView extends StickyTabListener, RecyclerListView {
}
