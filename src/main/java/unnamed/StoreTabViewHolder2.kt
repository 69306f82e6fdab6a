/*
 * Shows an event category tab strip in a list row and reloads the list when a tab is picked. A tab
 * click resets the row's category data to page one, stores the selected tab id, and asks the list
 * view model to load that category. setData fully rebinds the tab view when TagChangeChecker
 * reports new data, and otherwise only updates it.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.abcmm.presentation.unit.tab.StoreTabView
import com.minolio.feature.nontemplate.event.data.entity.EventTypeDtlCd

@StabilityInferred(parameters = 0)
class StoreTabViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty)
    : BaseUnitViewHolder(StoreTabView(parent.context), property) {
    /**
     * This is null when customProperty is not an EventCustomHolder. Clicks then still change the
     * category data but start no load.
     */
    private val listCallback = (property.customProperty as? EventCustomHolder)?.iVM
    private val tabView = itemView as StoreTabView
    init {
        tabView.initView(property.bridgeCallback)

        tabView.setItemClickCallback(object : StoreTabView.OnTabClickListener<EventTypeDtlCd> {
            override fun dispatchOnClickTab(sheetData: TabListState<*>, position: Int) {
                super.dispatchOnClickTab(sheetData, position)
            }
            override fun onClickTab(data: TabListState<EventTypeDtlCd>, selectedPos: Int) {
                // The click is ignored if the row tag is not EventCategoryTabUiData or if no tab
                // is selected.
                val uiData = itemView.tag as? EventCategoryTabUiData ?: return
                val tabData = data.selectedItem ?: return

                // Resetting page to "1" makes the newly chosen category load from its first page.
                uiData.ctgData.page = "1"
                uiData.ctgData.selectedCtgId = tabData.tabId
                listCallback?.onLoadListCtg(uiData.ctgData)
            }
        })
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // New data gets a full setData with logData. Unchanged data only refreshes through
        // updateData.
        if(TagChangeChecker.isChanged(itemView, holderInfo.data)) {
            (holderInfo.data as? EventCategoryTabUiData)?.tabUiData?.let {
                tabView.setData(it, logData)
            }
        } else {
            (holderInfo.data as? EventCategoryTabUiData)?.tabUiData?.let {
                tabView.updateData(it)
            }
        }
    }
}
