package unnamed;

/**
 * What the screen of StarfieldHomePresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface StarfieldHomePresenterApi extends ListPresenter<StarfieldHomeView> {
}
