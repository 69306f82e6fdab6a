/*
 * Defines a closed set of one-off actions, each carrying the data it needs, such as a message,
 * URL, plan shop info or scroll position, so a receiver can handle them with an exhaustive when.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import java.util.ArrayList

sealed interface PlanShopAction {
    data class ShowStaffPlanShopNeedLoginPopup(val resultDtlMsg: String?): PlanShopAction
    data class ShowWebView(val url: String?): PlanShopAction
    data class ShowGroupPlanShopListPopup(val groupPlanShop: ArrayList<GroupPlanShop>?): PlanShopAction
    data object SendPocLog: PlanShopAction
    data class UpdateTitleBar(val planShopInfo: PlanShopInfo?): PlanShopAction
    data class ShowInvalidPlanShopPopup(val resultDtlMsg: String?): PlanShopAction
    data class ShowEndPlanShopLayer(val planShopInfo: PlanShopInfo?): PlanShopAction
    /**
     * Carries both a target position and an offset within that position.
     */
    data class ScrollToPosition(val position: Int, val offset: Int): PlanShopAction
}
