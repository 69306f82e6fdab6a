/*
 * Contract the plan shop detail views use to report category tab clicks, look up theme IDs by
 * section key, load a web URL and show the group plan shop popup.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem
import unnamed.HolderInfo.IndexInfo

interface PlanShopDetailCallback {
    fun onClickCategoryTab(
        data: TabListState<PlanShopThemeItem>,
        indexInfo: IndexInfo,
        isAttachedToStickyHolder: Boolean,
        position: Int
    )

    fun getThemeIdBySectionKey(sectionKey: Int): String?

    fun loadWebViewUrl(url: String?)

    fun showGroupPlanShopListPopup(groupPlanShop: ArrayList<GroupPlanShop>?)
}
