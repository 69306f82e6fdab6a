/*
 * Binds sub-tab data to a horizontal RecyclerView. onDataChanged scrolls to the selected tab, then
 * hands the tab list to the adapter. When the adapter reports a selection, onSubTabSelected sends
 * an event with the item's titles, scrolls again, and forwards the click to the event handler.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.SubTabs as TSubTabUiItem
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder as ReactingUnit
import unnamed.TSubTabUiData as SubTabUiData

/**
 * 서브탭 목록을 가로 스크롤로 보여주는 VH
 */
class SubTabHolder(parent: ViewGroup, property: ReactingUnit.ViewHolderProperty) :
    BaseViewHolder7<SubTabSwipeBinding, SubTabUiData<*>>(SubTabSwipeBinding.inflate(getInflater(parent), parent, false), property) {

    private val spacingPx = UnitSetResolver.getUnitRawDimension(bridgeCallback).roundToInt()

    private val adapter: SubTabAdapter2 = SubTabAdapter2(property,
        DensityUtils.getDisplayWidth(parent.context), {onSubTabSelected()})

    override fun onDataChanged(data: SubTabUiData<*>, position: Int) {
        // Scrolls to the selected tab before the list is replaced. The cast requires subTabList to
        // be an ArrayList of BorderSubTab items.
        binding.rvSubTab.scrollToPosition(data.getSelectedPosition())
        adapter.setData(data.subTabList as ArrayList<TSubTabUiItem.BorderSubTab>)
    }

    /**
     * Runs after spacingPx and adapter are set, because Kotlin initializes properties and init
     * blocks in declaration order.
     */
    init {
        with(binding.rvSubTab) {
            // With no item animator, replacing the list shows no change animations.
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = CenterScrollLayoutManager(context,
                RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(spacingPx, 8))
            adapter = this@SubTabHolder.adapter
        }

        binding.rvSubTab.setStoreAccessibilityDelegateAsTab()

    }

    private fun onSubTabSelected() {
        // Without bound data, nothing is sent or scrolled.
        val uiData = boundData ?: return
        val item = uiData.getSelectedItem()
        val label1 = item?.maiTitleNm1 ?: ""
        // Labels "A" and "B" give "A B"; with no selected item, the text is a single space.
        val label2 = item?.maiTitleNm2 ?: ""
        sendReacting("t00014", arrayOf(UnitTextInfo("text", "$label1 $label2")))
        binding.rvSubTab.scrollToPosition(uiData.getSelectedPosition())
        // Without a handler, the event and the scroll still happen, but no click is forwarded.
        val eventHandler = templateEventHandler ?: return
        eventHandler.onClickSubTab(uiData, requireIndexInfo())
    }

}
