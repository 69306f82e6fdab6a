/*
 * Holds an optional text banner and whether to show an ad label, off by default.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TTextBannerUiData(
    val textBanr: BannerList?,
    val showAdLabel: Boolean = false
)
