/*
 * Holds display data for an image banner, keeping the source BannerList in origin.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TImageBannerUiData(
    val imageData: ImageUiData,
    val isAd: Boolean,
    val mainTitle: String,
    val subTitle: String,
    val htmlText: String,
    val hasBottomMargin: Boolean = false,
    val origin: BannerList
)
