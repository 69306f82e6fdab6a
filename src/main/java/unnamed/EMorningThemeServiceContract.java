package unnamed;

/**
 * What the screen of EMorningThemeServicePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface EMorningThemeServiceContract extends ListPresenter<EMorningThemeServiceView> {

    void initCornrSetId();

    void refreshInit();
}
