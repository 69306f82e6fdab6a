package unnamed;

import com.minolio.base.data.entity.earlymorning.EMorningFreshTableDispCtgList;

/**
 * What the screen of EMorningFreshTablePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface EMorningFreshTableContract extends ListPresenter<EMorningFreshTableView> {

    EMorningFreshTableDispCtgList getSelectedData();

    void onClickFreshCategory(EMorningFreshTableDispCtgList data, int tabIndex);
}
