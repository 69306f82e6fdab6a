package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo

/**
 * One-off events the plan shop detail view model sends to its screen.
 */
sealed class PlanShopDetailEvent {
    /** Loads [url] into the header web view. */
    data class LoadWebViewUrl(val url: String?) : PlanShopDetailEvent()

    /** Opens the popup listing the plan shops of the same group. */
    data class ShowGroupPlanShopListPopup(val list: ArrayList<GroupPlanShop>?) : PlanShopDetailEvent()

    /** Opens the popup of related plan shops. */
    data class ShowRelatedPlanShopPopup(val list: List<*>?) : PlanShopDetailEvent()

    /** The plan shop loaded and it is not shown as ended. */
    data object DataLoadSuccess : PlanShopDetailEvent()

    data class UpdateTitleBar(val info: PlanShopInfo) : PlanShopDetailEvent()

    /** The plan shop has ended: the end layer is shown over the screen. */
    data class ShowEndPlanShopLayer(val info: PlanShopInfo) : PlanShopDetailEvent()

    /** Scrolls the list so that [position] sits [offset] pixels below the top. */
    data class ScrollToPosition(val position: Int, val offset: Int) : PlanShopDetailEvent()

    /** An alert after which the screen closes. */
    data class ShowEndAlert(val message: String?) : PlanShopDetailEvent()

    /** An alert that leaves the screen open. */
    data class ShowAlert(val message: String?) : PlanShopDetailEvent()

    /** The message of an ended plan shop. */
    data class ShowEndPlanShopMessage(val message: String?) : PlanShopDetailEvent()

    data class ShowErrorMessage(val message: String?) : PlanShopDetailEvent()
}
