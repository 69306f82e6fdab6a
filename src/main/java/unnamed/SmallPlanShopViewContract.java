package unnamed;

import com.minolio.base.data.entity.DispCtgList;
import java.util.ArrayList;

/**
 * The small mall plan shop list as its presenter sees it: a list under a header of category tabs.
 */
public interface SmallPlanShopViewContract {

    /** Shows the list again after its rows were replaced. */
    void refreshView();

    /** Fills the header with the category tabs. */
    void setHeaderData(ArrayList<DispCtgList> tabList);
}
