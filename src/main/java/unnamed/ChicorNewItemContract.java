package unnamed;

/**
 * What the screen of ChicorNewItemPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface ChicorNewItemContract extends ListPresenter<ChicorNewItemView> {
}
