package unnamed;

/**
 * Loads the brands of a brand layer (BrandLayerView).
 */
public interface BrandLayerPresenter {
    void loadData();
}
