/*
 * Maps a banner entity to UI data and returns null when there is no banner. The aspect ratio is
 * set only when both dimensions parse to positive numbers.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.imgbanr.ImgBanrDiData
import unnamed.ImgBannerUiData as ImgBanrUiData

fun getImgBanrUiData(data: ImgBanrDiData): ImgBanrUiData? {
    return data.banr?.let {
        return ImgBanrUiData(
            imgUrl = it.imgFileNm,
            rplcTxt = it.getBannerReplaceText(),
            linkUrl = it.lnkdUrl).apply {
            val imgWidth = it.imgWidth?.toFloatOrNull()
            val imgHeight = it.imgHeight?.toFloatOrNull()
            if (imgWidth != null && imgHeight != null
                && imgWidth > 0 && imgHeight > 0) {
                // E.g. width "600" and height "300" give a ratio of 2.0.
                ratio = imgWidth / imgHeight
            }
        }
    }
}
