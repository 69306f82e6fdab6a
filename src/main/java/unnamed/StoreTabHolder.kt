/*
 * Binds a category tab strip whose view also serves as the holder's sticky layout. Tab clicks are
 * logged and passed to the template event handler along with a scroll action. Endless-list updates
 * move the selected tab to match the current section without a full rebind. A full bind passes log
 * data to the view, while a duplicate bind only refreshes the tab state.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.feature.abcmm.presentation.unit.tab.StoreTabView
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.tool.sticky.StickyLayout
import unnamed.TabListState as TabSheetData

class StoreTabHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<StoreTabBinding, CategoryTabViewData>(
        StoreTabBinding.inflate(parent.getInflater(), parent, false),
        property
    ),
    StickyHeaderScrollListener.EndlessDataListener {

    /** The layout's root is the tab view itself. */
    private val tabView: StoreTabView get() = vBinding.root as StoreTabView

    override fun getStickyLayout(): StickyLayout = tabView

    init {
        tabView.run {
            initView(property.bridgeCallback)
            setItemClickCallback(object : StoreTabView.OnTabClickListener<DisplayCategoryItemDiData> {
                override fun onClickTab(data: TabSheetData<DisplayCategoryItemDiData>, selectedPos: Int) {
                    // Clicks that arrive before any data is bound are ignored.
                    val viewData = boundData ?: return
                    // Logging happens only when a tab and its logData are found at selectedPos.
                    safeGet(viewData.tabUiData.tabList, selectedPos)?.logData?.let { sendReacting("t00054", it) }
                    // Passes the adapter position as the scroll target while attached to the
                    // sticky holder, and -1 otherwise.
                    val currentPosition = if (isAttachedToStickyHolder) bindingAdapterPosition else -1
                    templateEventHandler?.onClickTab(viewData, requireIndexInfo(), TemplateAction.ScrollToPositionAction(currentPosition)) {
                        // The index info returned by the handler is kept only while attached to
                        // the sticky holder.
                        if (isAttachedToStickyHolder) indexInfo = it
                    }
                }
            })
        }
    }

    override fun onEndlessDataChanged(newKey: Int) {
        // endless 데이터는 화면내에 데이터변경을 처리한다.
        (itemView.tag as? CategoryTabViewData)?.let { viewData ->
            if (!viewData.origin.isEndless) return

            val selectedPosition = viewData.selectedPosition
            var index = viewData.tabList.indexOfFirst { it.sectionKey == newKey}
            // If no tab matches, the fallback is the first tab with a non-zero apiIndex. For
            // example, apiIndex values [0, 0, 3] give index 2, and all zeros give index 0.
            if (index == -1) {
                // newKey 와 일치하는 탭이 없으면 apiIndex 가 0 이 아닌 첫 탭, 없으면 0
                index = viewData.tabList.indexOfFirst { it.apiIndex != 0 }.takeIf { it != -1 } ?: 0
            }
            // The view is updated only when the selection actually changes, which avoids needless
            // redraws on repeated keys.
            if (index > -1 && selectedPosition != index) {
                viewData.selectedPosition = index
                tabView.updateData(viewData.tabUiData)
            }
        }
    }

    override fun onDataChanged(data: CategoryTabViewData, position: Int) {
        tabView.setData(data.tabUiData, logData)
    }

    override fun onDataDuplicated(data: CategoryTabViewData, position: Int) {
        tabView.updateData(data.tabUiData)
    }
}
