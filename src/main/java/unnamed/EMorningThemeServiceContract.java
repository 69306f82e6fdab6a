package unnamed;

import com.minolio.base.data.entity.earlymorning.ThemeServiceCategoryList;

/**
 * What the screen of EMorningThemeServicePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface EMorningThemeServiceContract extends ListPresenter<EMorningThemeServiceView> {

    void initCornrSetId();

    void refreshInit();

    void loadData(ThemeServiceCategoryList data, int position);
}
