package unnamed;

/**
 * What the screen of CasamiaNewItemPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface CasamiaNewItemContract extends ListPresenter<CasamiaNewItemView> {
}
