package unnamed

import androidx.core.util.Pair
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList

/**
 * Anchor (sticky tab) data of the items of a deal: one anchor list per deal component, plus the
 * open state and selected anchor that the anchor list keeps per item.
 */
object StickyDataProvider {

    /**
     * Anchors of one deal component, in the order of the deal anchor feed. Only the review anchor
     * shows a count (the component's review count); every other anchor gets an empty string.
     */
    fun getStickyData(item: DealCmptItemList): CmptStickyData {
        val context = SsgApplication.getContext()
        val anchors = ArrayList<Pair<Int, PdAnchorUiData>>()
        context.resources.getStringArray(R.array.deal_anchor_def).forEach { feed ->
            PdAnchorType.getAnchor(feed)?.let { anchor ->
                anchors.add(Pair(anchor.anchorType, PdAnchorUiData().apply {
                    title = context.getString(anchor.rid)
                    totalCnt = if (anchor == PdAnchorType.REVIEW) item.recomRegCnt?.toIntOrNull().toCommaFormat() else ""
                }))
            }
        }
        return CmptStickyData(anchors)
    }

    /**
     * Closes the anchors of every item and moves each back to its first anchor.
     */
    fun resetAnchorData(items: List<DealItemData>) {
        items.forEach { setAnchorData(it, false, 0) }
    }

    fun setAnchorData(item: DealItemData, isOpen: Boolean, anchorPosition: Int) {
        item.anchorData.isOpen = isOpen
        item.anchorData.anchorPosition = anchorPosition
    }
}
