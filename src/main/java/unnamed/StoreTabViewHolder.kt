/*
 * Hosts a sticky tab strip whose tabs correspond to list sections. It reads the TabListState
 * stored as the item view's tag and changes its selectedPosition in two cases: directly through
 * notifyUpdate, or when the visible section changes, in which case onEndlessDataChanged looks up
 * the section's theme id. setData rebuilds the view when the tag check reports new data and
 * otherwise only refreshes it. Tab clicks go to the category callback, the plan shop callback, or
 * both when both are set.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.abcmm.presentation.unit.tab.StoreTabView
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem
import com.tool.sticky.StickyLayout

class StoreTabViewHolder : BaseUnitViewHolder, StickyHeaderScrollListener.EndlessDataListener{
    private val storeTabView: StoreTabView
    private val categoryTabCallback: CategoryTabCallback?
    private val planShopCallback: PlanShopDetailCallback?

    constructor(parent: ViewGroup, property: ViewHolderProperty) : super(
        StoreTabView(
            parent.context
        ), property
    ) {
        // The trip plan shop list sets a TripPlanShopCustomHolderProperty, the plan shop detail
        // list an IvmCustomProperty; tab clicks and section changes reach whichever is set.
        categoryTabCallback = (property.customProperty as? TripPlanShopCustomHolderProperty)?.iVM
        planShopCallback = (property.customProperty as? IvmCustomProperty)?.iVM
        // This cast holds because the item view is the StoreTabView passed to the super
        // constructor above.
        storeTabView = itemView as StoreTabView
        storeTabView.initView(property.bridgeCallback)
        storeTabView.setItemClickCallback(object : StoreTabView.OnTabClickListener<DisplayCategoryItemDiData>{
            override fun onClickTab(
                data: TabListState<DisplayCategoryItemDiData>,
                selectedPos: Int
            ) {
                // requireIndexInfo() is read at click time, so it reflects the holder's current
                // binding.
                categoryTabCallback?.onClickCategoryTab(data, requireIndexInfo())
                @Suppress("UNCHECKED_CAST")
                planShopCallback?.onClickCategoryTab(data as TabListState<PlanShopThemeItem>, requireIndexInfo(), isAttachedToStickyHolder, bindingAdapterPosition)
            }
        })
    }

    override fun getStickyLayout(): StickyLayout = storeTabView

    fun notifyUpdate(position: Int) {
        val state =  itemView.getTag()
        // If there is no tag, or the tag is not a TabListState, the tabs are left untouched.
        if(state is TabListState<*>) {
            state.selectedPosition = position
            storeTabView.updateData(state)
        }
    }

    override fun onEndlessDataChanged(newKey: Int) {
        itemView.getTag()?.let { rawState ->
            if(rawState is TabListState<*>) {
                val prevPosition = rawState.selectedPosition

                // The category callback is asked first. The plan shop callback is asked only when
                // the category callback is absent or returns null.
                val nextId = categoryTabCallback?.getThemeIdBySectionKey(newKey) ?: planShopCallback?.getThemeIdBySectionKey(newKey)
                // If no tab has the id, or the id is null and no tab id is null, indexOfFirst
                // returns -1.
                val nextPosition = rawState.tabList.indexOfFirst {
                    it.tabId == nextId
                }
                // -1 equals NO_POSITION, so an unknown id keeps the current tab. Example: with tab
                // ids A, B, C, a current position of 0 and a next id of C, the next position is 2
                // and the selection moves there.
                if(prevPosition != nextPosition && nextPosition != RecyclerView.NO_POSITION) {
                    rawState.selectedPosition = nextPosition
                }
                // The view is refreshed even when the selection did not change.
                storeTabView.updateData(rawState)
            }
        }
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // New data rebuilds the tabs along with the log data, while unchanged data only refreshes
        // them. Data that is not a TabListState is ignored.
        if(TagChangeChecker.isChanged(itemView, holderInfo.data)) {
            (holderInfo.data as? TabListState<*>)?.let {
                storeTabView.setData(it, logData)
            }
        } else {
            (holderInfo.data as? TabListState<*>)?.let {
                storeTabView.updateData(it)
            }
        }
    }
}
