/*
 * Brand description titles plus banner replace text, read once at construction; rplcTxt and ratio
 * stay out of equals.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class BrandDescUiData(
    val mainTitle: String,
    val subTitle: String,
    val origin: BannerList
) {
    val rplcTxt: String = origin.getBannerReplaceText()
    var ratio: Float = 1.66f
}
