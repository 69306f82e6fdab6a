/*
 * Converts a nullable banner entity into image-text UI data, or returns null when no banner is
 * given.
 */
package unnamed

import com.api.banner.data.entity.BannerList

fun getImgTxtUiData(data: BannerList?): BannerImgTxtData? {
    var sf: BannerImgTxtData? = null
    if (data != null) {
        // The UI data's default ratio is kept when the banner supplies no ratio.
        sf = BannerImgTxtData(data, data.maiTitleNm1.toMediumString(), data.subtitlNm1)
            .also { it.ratio = data.getRatioOrNull() ?: it.ratio }
    }
    return sf
}
