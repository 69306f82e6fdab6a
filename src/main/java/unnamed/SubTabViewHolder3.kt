/*
 * Shows a grid of sub-tabs in a list row, with four or five tabs per row depending on screen
 * width. A bind scrolls to the selected tab and hands the list to the adapter. A tab click and
 * setSubTabByPageId both read the data from itemView.tag and return quietly when it is not
 * SubTabUiData. setSubTabByPageId also moves the isSelected flags itself and refreshes the two
 * affected items. It then either opens the link of a tab marked for a new window or notifies
 * templateEventHandler.
 */
package unnamed

import android.view.ViewGroup
import com.tool.layoutmanager.mxexpand.MaxExpandLayoutManager
import kotlin.math.roundToInt
import unnamed.ScreenDensity as ScreenUtil
import unnamed.TSubTabUiData as SubTabUiData

class SubTabViewHolder3(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<SubTabBinding, SubTabUiData<*>>(SubTabBinding.inflate(getInflater(parent), parent, false), property) {
    private val subTabAdapter = SubTabAdapter(property) { onSubTabClick(this) }

    init {
        binding.rvSubTab.also {
            // With splitting off, a second finger's touch is not dispatched to another tab.
            it.isMotionEventSplittingEnabled = false
            // Without an item animator, selection changes redraw without change animations.
            it.itemAnimator = null

            val rawDimension = UnitSetResolver.getUnitRawDimension(bridgeCallback).roundToInt()
            // The span count is computed once here, so later changes of screen width do not alter
            // it.
            it.layoutManager = MaxExpandLayoutManager(it.context, calcSubTabSpanCount())
            it.addItemDecoration(SpacingItemDecoration2(rawDimension, 8))
            it.adapter = subTabAdapter
            it.setStoreAccessibilityDelegateAsTab()
        }
    }

    // Four tabs per row when five would each be narrower than 60
    fun calcSubTabSpanCount(): Int {
        val firstDepthW = ScreenUtil.screenWidthDp.toPx()
        val leftRightPadding = 62.toPx()
        // A 360 dp screen gives (360 - 62) / 5 = 59.6 per tab, which is under 60, so 4 spans. A
        // 375 dp screen gives 62.6, so 5.
        val tabWidth = (firstDepthW - leftRightPadding) / 5f
        return if (tabWidth < 60.toPx()) {
            4
        } else {
            5
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDataChanged(data: SubTabUiData<*>, position: Int) {
        binding.rvSubTab.scrollToPosition(data.getSelectedPosition())
        val dataList = data.subTabList
        // The element type is unchecked; a list not holding ColorSubTab items fails later, at use.
        subTabAdapter.setData(dataList as ArrayList<SubTabs.ColorSubTab>, data.tabHeightByShowTabImage)
    }

    fun setSubTabByPageId(subPageId: String?) {
        val uiData = itemView.tag as? SubTabUiData<*> ?: return
        val currentPosition = uiData.getSelectedPosition()
        val newPosition = uiData.subTabList.indexOfFirst { it.origin.subPageId == subPageId }
        // An unknown page id, or the tab already selected, leaves the flags unchanged and sends
        // nothing.
        if (newPosition == -1 || currentPosition == newPosition) return

        // The flags change on the tagged data directly, and only the two changed items are
        // rebound.
        uiData.subTabList[currentPosition].isSelected = false
        uiData.subTabList[newPosition].isSelected = true
        subTabAdapter.notifyItemChanged(currentPosition)
        subTabAdapter.notifyItemChanged(newPosition)
        // A tab marked to open a new window opens its link instead of notifying the handler.
        if (uiData.getSelectedItem()?.openNewWindowYn.isTrueY()) {
            UrlOpener.openUrl(uiData.getSelectedItem()?.lnkdUrl)
        } else {
            templateEventHandler?.onClickSubTab(uiData, requireIndexInfo())
        }
    }

    companion object {
        /**
         * Passed to the adapter as the click callback. Only the bound data and the holder's index
         * info are forwarded, not the clicked tab's position.
         */
        private fun onSubTabClick(holder: SubTabViewHolder3) {
            val uiData = holder.itemView.tag as? SubTabUiData<*> ?: return
            holder.templateEventHandler?.onClickSubTab(uiData, holder.requireIndexInfo())
        }
    }
}
