package unnamed;

/**
 * What the screen of TradersThemeServicePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TradersThemeServiceContract extends ListPresenter<TradersThemeServiceView> {

    void setMenuId(String menuId);
}
