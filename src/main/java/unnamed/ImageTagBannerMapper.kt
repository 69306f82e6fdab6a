/*
 * Maps a banner entry to image-tag banner UI data, deriving its aspect ratio and attaching log
 * data to the tag items.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.api.banner.data.entity.BanrTagTgtItemDiData

fun BannerList.hasValidImageSize(): Boolean {
    return !imgWidth.isNullOrEmpty() && imgWidth != "0"
            && !imgHeight.isNullOrEmpty() && imgHeight != "0"
}

fun BannerList.getImageTagBannerCtgUiData(
    getLogData: (String?) -> ReactingLogData
): PDImageTagBannerCtgUiData {
    // Width over height, e.g. 750 and 500 give 1.5; a missing or "0" size falls back to 1.
    val ratio = if (hasValidImageSize()) {
        imgWidth.orEmpty().toFloat() / imgHeight.orEmpty().toFloat()
    } else {
        1f
    }
    val uiData = toDraweeMapperUiData().apply {
        mapperData?.dataList?.forEach {
            // Only global mapper items get log data, keyed by their tag target id, or null when
            // the origin is not a tag target item.
            when (it) {
                is GlobalMapperItemUiData -> it.logData = getLogData(
                    (it.origin as? BanrTagTgtItemDiData)?.banrTagTgtId
                )
                else -> {}
            }
        }
    }
    return PDImageTagBannerCtgUiData(uiData, ratio, lnkdUrl)
}
