/*
 * Turns notice entries into a list of view items framed by a title item and a bottom item. Only
 * enabled entries are kept: type "10" with non-empty text becomes a text item, type "20" with a
 * non-empty image URL becomes an image item.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.CmmInfoList

fun getMDNoticeData(
    dataList: ArrayList<CmmInfoList>?,
    viewTypeTitle: Int,
    viewTypeText: Int,
    viewTypeImage: Int,
    viewTypeBottom: Int,
    logData: ReactingLogData
): ArrayList<ListItemData> {
    val newList = ArrayList<ListItemData>()
    // Null or empty input skips the title and bottom items too, so the caller gets an empty list.
    if (!dataList.isNullOrEmpty()) {
        newList.add(ItemFactory.create(viewTypeTitle, null))

        dataList.forEach {
            if (it.isUseYn) {
                // Other type codes are dropped; for example, entries [type 10 with text, type 30,
                // type 20 without image] give title, one text item, bottom.
                when (it.type) {
                    "10" -> {  //텍스트만 있는 경우
                        if (!it.infoTxt.isNullOrEmpty()) {
                            newList.add(
                                ItemFactory.create(
                                    viewTypeText,
                                    MDNoticeUiData(it.linkUrl).apply {
                                        text = it.infoTxt.orEmpty()
                                    },
                                    logData
                                )
                            )
                        }
                    }
                    "20" -> { //이미지만 있는 경우
                        if (!it.imgUrl.isNullOrEmpty()) {
                            newList.add(
                                ItemFactory.create(
                                    viewTypeImage,
                                    MDNoticeUiData(it.linkUrl).apply {
                                        imageUrl = it.imgUrl.orEmpty()
                                        // Missing alt text is stored as an empty string.
                                        imgAlt = it.imgAlt ?: ""
                                    },
                                    logData
                                )
                            )
                        }
                    }
                }
            }
        }
        newList.add(ItemFactory.create(viewTypeBottom, null))
    }
    return newList
}
