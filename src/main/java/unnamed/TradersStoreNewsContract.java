package unnamed;

/**
 * What the screen of TradersStoreNewsPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface TradersStoreNewsContract extends ListPresenter<TradersStoreNewsView> {
}
