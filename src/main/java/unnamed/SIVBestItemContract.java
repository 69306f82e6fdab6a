package unnamed;

/**
 * What the screen of SIVBestItemPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface SIVBestItemContract extends ListPresenter<SIVBestItemView> {
}
