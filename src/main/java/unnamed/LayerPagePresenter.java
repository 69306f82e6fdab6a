package unnamed;

/**
 * The presenter of a layer page.
 */
public interface LayerPagePresenter {
}
