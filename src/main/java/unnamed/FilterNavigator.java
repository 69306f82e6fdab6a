package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.productlist.lnb.sub.brand.LnbFilterSubBrandFragment;
import com.minolio.base.presentation.productlist.lnb.sub.category.LnbFilterSubCategoryFragment;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

/**
 * Opens the sub screens of the LNB filter on top of the screen stack.
 */
public class FilterNavigator {

    /**
     * The category sub screen. isExpand opens it as from the "more" button; categoryId (the
     * category of a category module, "" otherwise) is the store id its logs are prefixed with.
     */
    public static void showLnbFilterSubCategoryFragment(FragmentActivity activity, ModuleData moduleData, DisplayMall displayMall,
                                                        String fromType, DtlInfo requestHelper, ItemDtl itemDtl, String query,
                                                        SearchFilterHelper filterState, boolean isExpand, SearchLnbListener listener,
                                                        LnbFilterListener lnbHelper, String categoryId) {
        if (activity == null) {
            return;
        }
        FragmentStack.addScreen(activity, LnbFilterSubCategoryFragment.newInstanceFromSEARCH(fromType, displayMall, requestHelper, query,
                filterState, itemDtl, isExpand, listener, lnbHelper, categoryId, moduleData));
    }

    public static void showLnbFilterSubBrandFragment(FragmentActivity activity, LnbFilterSubBrandFragment fragment) {
        if (activity == null || fragment == null) {
            return;
        }
        FragmentStack.addScreen(activity, fragment);
    }
}
