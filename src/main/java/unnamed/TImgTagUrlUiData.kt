/*
 * Wraps a banner entry with its DraweeMapperData, plus mutable display settings for rounding,
 * padding and a default 1:1 ratio.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TImgTagUrlUiData(
    val origin: BannerList,
    val draweeMapperData: DraweeMapperData
) {
    var isCornerRound: Boolean = false

    var hasHorizontalPadding: Boolean = false

    var ratio: Float = 1f
}
