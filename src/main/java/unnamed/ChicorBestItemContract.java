package unnamed;

/**
 * What the screen of ChicorBestItemPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface ChicorBestItemContract extends ListPresenter<ChicorBestItemView> {
}
