package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.view.PlanShopDetailHeaderContainer

/**
 * The header row of a plan shop: its top banners or basic template, the group button and the HTML
 * area, drawn by [PlanShopDetailHeaderContainer]. Group and banner link clicks go to the view model
 * set as the list's [IvmCustomProperty]; without one they are dropped.
 */
class PlanShopHeaderViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitViewHolder(
    PlanShopDetailHeaderContainer(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    },
    property
), DataListener<PlanShopHeaderUiData> {

    /**
     * The screen keeps this to destroy the header's web view with its own view.
     */
    val planShopDetailHeaderContainer: PlanShopDetailHeaderContainer
        get() = itemView as PlanShopDetailHeaderContainer

    init {
        planShopDetailHeaderContainer.setPlanShopDetailEventListener(object : PlanShopEventListener {
            override fun onRelatedPlanShopClicked(groupPlanShop: ArrayList<GroupPlanShop>?) {
                (property.customProperty as? IvmCustomProperty)?.iVM?.showGroupPlanShopListPopup(groupPlanShop)
            }

            override fun onWebViewUrl(url: String?) {
                (property.customProperty as? IvmCustomProperty)?.iVM?.loadWebViewUrl(url)
            }
        })
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Rebinding the same header again would reload its web view, so unchanged data is skipped.
        if (DataChangeChecker.isChanged(itemView, holderInfo.data)) {
            (holderInfo.data as? PlanShopHeaderUiData)?.let { onDataChanged(it, position) }
        }
    }

    override fun onDataChanged(data: PlanShopHeaderUiData, position: Int) {
        // The header's web view and banners need the screen as a bridge callback.
        val bridgeCallback = property.bridgeCallback as? BridgeCallback ?: return
        planShopDetailHeaderContainer.setPlanShopHeader(data.planShopInfo, bridgeCallback)
    }
}
