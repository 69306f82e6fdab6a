package unnamed;

/**
 * The gift theme detail list as its presenter sees it.
 */
public interface GiftThemeDetailView extends RecyclerListView {

    void showLoadingView();

    void hideLoadingView();

    /** The title of the layer, from the theme banner. */
    void onLayerTitle(String title);
}
