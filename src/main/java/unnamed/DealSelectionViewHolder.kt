/*
 * Binds a list of DealItemData into a selection list component under a fixed title. The host can
 * set the selected index, which then scrolls the list to it, and can measure how far the list sits
 * below the holder's top. Data is applied on a post to the parent view when the holder is
 * attached, and immediately otherwise.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout

class DealSelectionViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<ItemDealCmptSelectionBinding, ArrayList<DealItemData>, WebPageHost, ItemListener>(
    ItemDealCmptSelectionBinding.inflate(parent.getInflater(), parent, false), property
) {

    init {
        // The selection stays at -1 until setSelectedCmptIndex is called.
        binding.slCmpt.setSelectedPosition(-1)
        binding.lyTitle.tvTitle.setText(StringResourceIds.pd_review_title)
    }

    private fun applyDataList(dataList: ArrayList<DealItemData>) {
        binding.slCmpt.setDataList(dataList)
    }

    private fun scrollToSelectedPosition(cmptIndex: Int) {
        // The scroll target is offset by one, so index 0 scrolls to position 1.
        binding.slCmpt.scrollToPosition(cmptIndex + 1)
    }

    /** 타이틀 높이와 slCmpt 상단 여백을 합한 리스트 상단 offset */
    fun getCmptListTopOffset(): Int {
        // Layout params that are not margin params count as a margin of 0.
        val lpTopMargin = binding.slCmpt.layoutParams.let { it as? ViewGroup.MarginLayoutParams }?.topMargin ?: 0
        val titleHeight = binding.lyTitle.root.height
        // Example: a title 120 px high with a top margin of 24 gives 144. Before layout, the title
        // height is 0.
        return titleHeight + lpTopMargin
    }

    fun setCallback(callback: DealCmptSelectionLayout.Callback?) {
        binding.slCmpt.setCallback(callback)
    }

    fun setSelectedCmptIndex(cmptIndex: Int) {
        binding.slCmpt.setSelectedPosition(cmptIndex)
        // Posting the scroll lets it run on a later main-loop pass, after the selection change.
        binding.slCmpt.getRecyclerView().post {
            scrollToSelectedPosition(cmptIndex)
        }
    }

    override fun onDataChanged(itemData: ArrayList<DealItemData>, position: Int) {
        binding.slCmpt.setLogData(logData)
        // Because post returns a non-null Boolean, the immediate fallback runs only when itemView
        // has no View parent.
        itemView.parent.let { it as? View }?.post {
            applyDataList(itemData)
        } ?: binding.slCmpt.setDataList(itemData)
    }
}
