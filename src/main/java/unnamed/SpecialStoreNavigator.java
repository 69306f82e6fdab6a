package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreMainFragment;
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreSubFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

/**
 * Opens the special store (전문관) screens on top of the current screen stack. Nothing happens
 * without an activity.
 */
public final class SpecialStoreNavigator {

    /** The from-type of a sub screen opened inside a special store. */
    private static final String FROM_SPECIAL_SUB = "전문관_서브";

    private SpecialStoreNavigator() {
    }

    public static void loadSpecialStoreMainFragment(FragmentActivity activity, DisplayMall displayMall, String spcShopId) {
        if (activity == null) {
            return;
        }
        FragmentStackManager2.addScreen(activity, SpecialStoreMainFragment.newInstance(displayMall, spcShopId));
    }

    /** A category of the store, opened as a special store sub screen with the server's sort. */
    public static void loadSpecialStoreSubFragment(FragmentActivity activity, DisplayMall displayMall, String dispCtgId,
                                                   String spcShopId, String spcShopNm) {
        loadSpecialStoreSubFragment(activity, displayMall, dispCtgId, spcShopId, spcShopNm, FROM_SPECIAL_SUB, null);
    }

    /**
     * @param from the screen's from-type (tracking name of the entry), e.g. "전문관_서브"
     * @param sort the sort code to open with; null keeps the store's default sort
     */
    public static void loadSpecialStoreSubFragment(FragmentActivity activity, DisplayMall displayMall, String dispCtgId,
                                                   String spcShopId, String spcShopNm, String from, String sort) {
        if (activity == null) {
            return;
        }
        ModuleData.Special special = new ModuleData.Special(0, spcShopId, dispCtgId, spcShopNm);
        BaseFragment fragment = SpecialStoreSubFragment.newInstance(displayMall, special, from, sort);
        FragmentStackManager2.addScreen(activity, fragment);
    }
}
