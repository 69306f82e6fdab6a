package unnamed

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import unnamed.TQuickRoundScrollUiData as QuickRoundScrollUiData

/**
 * Decides when the quick round scroll row shows its two tooltips (one on the top line, one on the
 * bottom line). Any scrolling, of the row or of the outer list, dismisses them; once both lists
 * are idle and the row is fully visible in the outer list, the items at the data's tooltip
 * indices get their tooltip if they are completely visible. Each tooltip shows once per data
 * binding: reading it through the item holder clears its show flag.
 */
class QuickRoundToolTipProcessor(
    private val bridgeCallback: ScreenContext,
    private val context: Context,
    private val showToolTips: (List<ToolTipHelper.TToolTipData>) -> Unit,
    private val dismissToolTips: () -> Unit,
) {

    /**
     * @param innerRecyclerView the row's horizontal list
     * @param outerRecyclerView the list holding the row, null when the row is not in one
     * @param scrollState the scroll state that changed (of either list)
     * @param position the row's adapter position in the outer list
     */
    fun processToolTips(
        innerRecyclerView: RecyclerView,
        outerRecyclerView: RecyclerView?,
        scrollState: Int,
        position: Int,
        data: QuickRoundScrollUiData
    ) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE ||
            innerRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE ||
            (outerRecyclerView != null && outerRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
        ) {
            dismissToolTips()
            return
        }
        if (position == RecyclerView.NO_POSITION || !bridgeCallback.screen.isResumed) return
        if (!data.topToolTipShow && !data.bottomToolTipShow) return
        if (outerRecyclerView != null && !isRowFullyVisible(innerRecyclerView, outerRecyclerView)) return

        val toolTipList = ArrayList<ToolTipHelper.TToolTipData>()
        if (data.topToolTipShow) {
            findCompletelyVisibleHolder(innerRecyclerView, data.topToolTipIndex)?.topToolTip?.let { toolTipList.add(it) }
        }
        if (data.bottomToolTipShow) {
            findCompletelyVisibleHolder(innerRecyclerView, data.bottomToolTipIndex)?.bottomToolTip?.let { toolTipList.add(it) }
        }
        if (toolTipList.isNotEmpty()) {
            showToolTips(toolTipList)
        }
    }

    private fun findCompletelyVisibleHolder(recyclerView: RecyclerView, index: Int): ReactingAdapter.ReactingViewHolder? {
        if (index < 0) return null
        val holder = recyclerView.findViewHolderForAdapterPosition(index) as? ReactingAdapter.ReactingViewHolder ?: return null
        val view = holder.itemView
        // Completely visible: the item lies inside the list's bounds horizontally.
        return holder.takeIf { view.left >= recyclerView.paddingLeft && view.right <= recyclerView.width - recyclerView.paddingRight }
    }

    /**
     * The row counts as visible when it lies wholly inside the outer list's visible area, with
     * room for the top tooltip above it.
     */
    private fun isRowFullyVisible(innerRecyclerView: RecyclerView, outerRecyclerView: RecyclerView): Boolean {
        val rowRect = Rect()
        if (!innerRecyclerView.getGlobalVisibleRect(rowRect)) return false
        val outerRect = Rect()
        if (!outerRecyclerView.getGlobalVisibleRect(outerRect)) return false
        val toolTipSpace = DensityUtils.dpToPx(context, TOOLTIP_SPACE_DP)
        return rowRect.height() == innerRecyclerView.height &&
            rowRect.top - toolTipSpace >= outerRect.top &&
            rowRect.bottom <= outerRect.bottom
    }

    companion object {
        private const val TOOLTIP_SPACE_DP = 40
    }
}
