package unnamed;

import android.view.View;

import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView;

/**
 * What the special store main page's rows and sticky headers hand back to the screen: clicks on
 * the category menus and the best/season corners, the holiday tab product tabs, the loaded store
 * title, and the building and refreshing of the sticky header views (headerIdx is the sticky
 * slot, viewId the view kind within the slot).
 */
public interface SpecialStoreAdapterListener {

    void onNormalCtgBestMoreClick(BestItemData bestitem);

    void onSeasonCtgMoreClick(BestItemData data);

    void onHolidayTabProductTabClick(int group, int inx, int position, String targetName);

    void onCtgScrollMenuClick(CtgTree data);

    void onCtgQuickMenuClick(CtgTree v);

    void onNormalMenuClick(SpecialCtgNormalMenuView view);

    void setTitle(SpecialStoreMain main);

    View createStickyHeaderView(int headerIdx, String viewId);

    void refreshStickyHeaderView(View target, int headerIdx, String viewId, Object... args);
}
