/*
 * Turns an ordered list of feed keys into anchor tab entries and packages them, with optional live
 * info, as sticky header data for a deal product page.
 */
package unnamed

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.deal.DealItem

/**
 * 상품 feed 형태를 보고 띄워야할 앵커 영역을 계산함.
 */
fun buildAnchorItems(
    item: DealItem, feedData: ArrayList<String>
): ArrayList<Pair<Int, PdAnchorUiData>> {
    // Keys that PdAnchorType.getAnchor does not resolve are skipped, so the result can be shorter
    // than feedData but keeps its order.
    val items = ArrayList<Pair<Int, PdAnchorUiData>>(feedData.size)

    feedData.forEach {
        PdAnchorType.getAnchor(it)?.let { anchor ->
            items.add(anchor.anchorType to PdAnchorUiData().apply {
                title = SsgApplication.getContext().getString(anchor.rid)
                // Only the review anchor shows a count: the deal's totalRecomRegCont with comma
                // formatting. Every other anchor gets an empty string.
                totalCnt = when (anchor) {
                    PdAnchorType.REVIEW -> {
                        item.totalRecomRegCont.toCommaFormat()
                    }
                    else -> {
                        ""
                    }
                }
            })
        }
    }
    return items
}

/**
 * sticky data 가져오기
 */
fun getStickyData(
    displayMall: DisplayMall,
    dealItem: DealItem?,
    liveInfoList: ArrayList<LiveMsgUiData>?,
): ProdStickyData? {
    dealItem ?: return null
    val feedData =
        arrayListOf(*SsgApplication.getContext().resources.getStringArray(R.array.deal_anchor_def))
    // The recommendation key is appended after the defaults from the resource array, so its
    // anchor, if resolved, comes last.
    feedData.add(SsgApplication.getContext().getString(StringResourceIds.pd_anchor_recom))

    val stickyData = ProdStickyData(buildAnchorItems(dealItem, feedData)).apply {
        liveInfoListData = liveInfoList?.let {
            (if (it.isEmpty()) null else it)?.let { list -> LiveInfoListData(list, displayMall.siteNo, dealItem.itemId ?: "") }
        }
    }

    return stickyData
}
