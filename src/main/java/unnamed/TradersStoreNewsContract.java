package unnamed;

/**
 * What the screen of TradersStoreNewsPresenter asks of it: the loading of its list pages, reloaded
 * after a network error (VideoPresenter), and nothing more.
 */
public interface TradersStoreNewsContract extends VideoPresenter<TradersStoreNewsView> {
}
