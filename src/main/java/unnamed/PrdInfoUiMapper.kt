/*
 * Turns a product-info root into UI data: each info item is paired with its view type and reacting
 * text, and the first item sets the block's top margin.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.IPrdInfoRoot

object PrdInfoUiMapper {

/**
 * 가공한 Ui용 데이터로 변경해서 반환한다.
 */
fun getPrdInfoRootUiData(data: IPrdInfoRoot?, showTitle: Boolean = true): PrdInfoRootUiData? {
    if (data != null) {
        var topMargin = 0
        // An empty infoList is treated like null, so either case returns null.
        val infoList = data.infoList?.let {
            if (it.isEmpty()) null else it
        }
        if (infoList != null) {
            val prdInfoUidDataList = ArrayList<PrdInfoUiData>()
            infoList.forEachIndexed { index, item ->
                val viewType = item.getViewType()
                val reactingText = data.getReactingTxt(item)

                prdInfoUidDataList.add(
                    PrdInfoUiData(viewType, item, reactingText)
                )

                // Only the first item's view type decides the top margin; later items leave it
                // unchanged.
                if (index == 0) {
                    topMargin = getTopMarginByViewType(item, viewType)
                }
            }
            // When showTitle is false the title is an empty string, not null.
            return PrdInfoRootUiData(
                title = if (showTitle) data.infoTitle.orEmpty() else "",
                infoList = prdInfoUidDataList,
                topMargin = topMargin,
            )
        }
    }
    return null
}
}
