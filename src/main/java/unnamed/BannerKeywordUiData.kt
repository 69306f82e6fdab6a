/*
 * Holds the display values for one keyword banner: background image, two title lines, the inner
 * items and the banner entity they were built from.
 */
package unnamed

import android.graphics.Color
import com.api.banner.data.entity.BannerList

data class BannerKeywordUiData(
    val bgImgData: ImageUiData,
    val mainTitle01: String,
    val mainTitle02: String,
    val innerDataList: ArrayList<InnerItemData>,
    val firstOriginBanr: BannerList, //기존 배너 데이터
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and each instance
     * starts white until set.
     */
    var textColor: Int = Color.parseColor("#ffffff")
    override fun toString(): String {
        return "TBannerKeywordUiData(bgImgData=$bgImgData, mainTitle01=$mainTitle01, mainTitle02=$mainTitle02, innerDataList=$innerDataList, firstOriginBanr=$firstOriginBanr)"
    }

}
