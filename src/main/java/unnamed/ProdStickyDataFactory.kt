package unnamed

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem

/**
 * Builds the sticky bar data of the product detail screen: the detail, review and QnA anchors
 * (the tabs ProdDetailFragment.onSelectAnchor maps to a section) and the item's live messages.
 */
object ProdStickyDataFactory {

    private val prodAnchors = listOf(PdAnchorType.DETAIL, PdAnchorType.REVIEW, PdAnchorType.QNA)

    fun getStickyData(
        displayMall: DisplayMall,
        item: PDItem?,
        liveInfoList: ArrayList<LiveMsgUiData>?,
    ): ProdStickyData? {
        item ?: return null
        val context = SsgApplication.getContext()
        val anchors = ArrayList<Pair<Int, PdAnchorUiData>>(prodAnchors.size)
        prodAnchors.forEach { anchor ->
            anchors.add(anchor.anchorType to PdAnchorUiData().apply {
                title = context.getString(anchor.rid)
                // Only the review anchor shows a count, as on the deal screen.
                totalCnt = if (anchor == PdAnchorType.REVIEW) item.totalRecomRegCont.toCommaFormat() else ""
            })
        }
        return ProdStickyData(anchors).apply {
            // An empty live list is treated like null.
            liveInfoListData = liveInfoList?.takeIf { it.isNotEmpty() }?.let { list ->
                LiveInfoListData(list, displayMall.siteNo, item.itemId ?: "")
            }
        }
    }
}
