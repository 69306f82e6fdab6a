package unnamed;

/**
 * The TV shopping salad-M list as its presenter sees it.
 */
public interface TVSaladMView extends RecyclerListView {
}
