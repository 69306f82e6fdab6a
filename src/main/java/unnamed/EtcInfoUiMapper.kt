/*
 * Builds the list items for a product description's extra-info entries. Image entries that are in
 * use come first and always span two columns. Text entries follow, each spanning one column,
 * except that the last one spans two when the text count is odd. getEtcInfoUiData pairs that list
 * with the description's text and returns null when the description or its entry list is null or
 * empty.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.CmmInfoList
import com.minolio.feature.product.detail.data.entity.detail.base.PDDescInfo

/**
 * With three text items, the last gets 3 % 2 == 1 and spans 2, filling the row; with four it spans
 * 1.
 */
fun getColumnSpan(totalCount: Int, isLastItem: Boolean) =
    if (isLastItem && totalCount % 2 == 1) 2 else 1

fun getEtcInfoUiData(descInfo: PDDescInfo?): EtcInfoUiData? {
    if (descInfo == null) {
        return null
    }

    getEtcInfoUiItem(descInfo.itemEtcInfoList)?.let {
        return EtcInfoUiData(it, descInfo.itemEtcInfoTxt)
    } ?: return null
}

fun getEtcInfoUiItem(dataList: ArrayList<CmmInfoList>?): ArrayList<ListItemData>? {
    if (dataList.isNullOrEmpty()) return null
    val listUI = ArrayList<ListItemData>()
    val textList = ArrayList<ListItemData>()
    // Items with isUseYn false or an unknown type are skipped. The count is the number of text
    // items so far, and last-ness is measured against the last usable text item.
    val lastTextIndex = dataList.indexOfLast { it.isUseYn && (it.type == "10" || it.type == "30") }
    dataList.forEachIndexed { index, data ->
        if (!data.isUseYn) return@forEachIndexed
        data.type?.let { type ->
            when (type) {
                "10", "30" -> textList.add(
                    ListItemData(
                        0,
                        TextLinkInfo(data.infoTxt, data.linkUrl, type),
                        getColumnSpan(textList.size + 1, index == lastTextIndex)
                    )
                )

                "20" -> {
                    listUI.add(
                        ListItemData(
                            1,
                            ImageLinkInfo(data.imgUrl, data.linkUrl, data.imgAlt),
                            2
                        )
                    )
                }
            }
        }
    }
    // Text items go after every image item, whatever their order in the input.
    listUI.addAll(textList)
    return listUI
}
