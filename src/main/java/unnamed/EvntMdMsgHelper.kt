/*
 * Turns a list of content entries into list rows, picking the text view type for type "10" and the
 * image view type for type "20". It drops entries of any other type, and entries that are switched
 * off or lack their text or image URL. Each kept row carries a logging payload built from the
 * callback, area code and item id. That payload marks the row with its position in the source
 * list. Null or empty input gives null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.CmmInfoList

class EvntMdMsgHelper {

    companion object {
        @JvmStatic
        fun getEvntMdMsgDatas(
            dataList: ArrayList<CmmInfoList>?,
            viewTypeText: Int,
            viewTypeImage: Int,
            bridgeCallback: ScreenContext,
            state: ProductFilterState?,
            tareaCd: String?,
            depth1: String?,
            depth2: String?
        ): ArrayList<ListItemData>? {
            // Only null or empty input returns null; if every entry is filtered out, the result is
            // an empty list instead.
            dataList?.takeIf { it.size > 0 }?.let {
                val items = arrayListOf<ListItemData>()
                // index counts positions in dataList, not in items, so unit indexes skip dropped
                // entries: types "10","30","20" log indexes 0 and 2.
                dataList.forEachIndexed { index, it ->
                    when (it.type) {
                        "10" -> {
                            // A text row needs isUseYn true and non-empty infoTxt.
                            if (it.isUseYn && !it.infoTxt.isNullOrEmpty()) {
                                items.add(ItemFactory.create(
                                    viewTypeText,
                                    it,
                                    ReactingBuilders.createBuilder(
                                        bridgeCallback,
                                        tareaCd,
                                        CommType.ITEM,
                                        state?.itemId,
                                        ReactingLogData.DtlInfo("banr").setUnitIndex(index)
                                    ).setImpression(false, true).get()
                                ))
                            }
                        }
                        "20" -> {
                            // An image row needs isUseYn true and a non-empty imgUrl.
                            if (it.isUseYn && !it.imgUrl.isNullOrEmpty()) {
                                items.add(ItemFactory.create(
                                    viewTypeImage,
                                    it,
                                    ReactingBuilders.createBuilder(
                                        bridgeCallback,
                                        tareaCd,
                                        CommType.ITEM,
                                        state?.itemId,
                                        ReactingLogData.DtlInfo("banr").setUnitIndex(index)
                                    ).setImpression(false, true).get()
                                ))
                            }
                        }
                        else -> {
                            // ignore
                        }
                    }
                }
                return items
            }
            return null
        }
    }

}
