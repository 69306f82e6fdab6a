package unnamed;

/**
 * What the screen of ChicorBrandHomePresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface ChicorBrandHomeContract extends ListPresenter<ChicorBrandHomeView> {
}
