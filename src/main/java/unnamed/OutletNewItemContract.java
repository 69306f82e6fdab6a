package unnamed;

/**
 * What the screen of OutletNewItemPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface OutletNewItemContract extends ListPresenter<OutletNewItemView> {
}
