package unnamed;

/**
 * Tapped "all" button of the frequently bought list's title: opens the layer with every category.
 */
public interface AllCtgViewListener {

    void onGoAllCtgView();
}
