/*
 * Turns a banner list into quick-triple UI data. Each banner becomes an item with an image, link,
 * title and log data. Every item goes into the full list, and the first nine also go into the
 * collapsed list. Fewer than three banners gives null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.TPMQuickTripleInnerUiData as TpmQuickTripleInnerUiData

fun getTPMQuickTripleUiData(
    banrList: ArrayList<BannerList>?, initiallyExpand: Boolean, reactingLogData: (index: Int, bannerData: BannerList) -> ReactingLogData?
): QuickTripleUiData? {
    val defaultItemList = arrayListOf<TpmQuickTripleInnerUiData>()
    val collapsedList = arrayListOf<TpmQuickTripleInnerUiData>()
    // The literal two-character sequence backslash-n in desc becomes a real line break in the
    // title. A missing desc or link becomes an empty string.
    banrList?.forEachIndexed { index, item ->
        TpmQuickTripleInnerUiData(
            imageData = ImageUiData.createBuilder(imgFileNm = item.imgFileNm)
                .setReplaceText("${item.banrRplcTextNm}, 버튼")
                .setRatio(1.0f)
                .useRandomPlaceHolder()
                .build(),
            linkUrl = item.lnkdUrl.orEmpty(),
            origin = item,
            title = item.desc.orEmpty().replace("\\n", "\n"),
        ).apply {
            // The callback receives each banner's position in the source list.
            logData = reactingLogData(index, item)
            defaultItemList.add(this)
            // Caps the collapsed view at nine. For example, 12 banners give 12 full items and 9
            // collapsed items.
            if (collapsedList.size < 9) {
                collapsedList.add(this)
            }
        }
    }

    // A null or empty list leaves defaultItemList empty, so those inputs also return null.
    return if (defaultItemList.size < 3) {
        null
    } else {
        QuickTripleUiData(defaultItemList, collapsedList, initiallyExpand)
    }
}
