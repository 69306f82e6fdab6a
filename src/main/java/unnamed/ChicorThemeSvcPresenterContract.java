package unnamed;

/**
 * What the screen of ChicorThemeSvcPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface ChicorThemeSvcPresenterContract extends ListPresenter<ChicorThemeSvcView> {
}
