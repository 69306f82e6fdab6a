package unnamed;

/**
 * Layout ids under the names the search collection layers read; each is the layout of the same name in R.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int list_item_search_result_collection_more_ver2 = R.layout.list_item_search_result_collection_more_ver2;
}
