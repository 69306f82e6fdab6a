package unnamed;

/**
 * A layer page as its presenter sees it.
 */
public interface LayerPageView {
}
