package unnamed;

/**
 * What the screen of SIVNewItemPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface SIVNewItemPresenterContract extends ListPresenter<SIVNewItemView> {
}
