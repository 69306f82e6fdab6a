package unnamed;

/**
 * What the screen of StarfieldStorePresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface StarfieldStorePresenterApi extends ListPresenter<StarfieldStoreView> {
}
