package unnamed;

/**
 * What the screen of CasamiaThemePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface CasamiaThemeContract extends ListPresenter<CasamiaThemeView> {

    void onClickMainCtg(int position);
}
