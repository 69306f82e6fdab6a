/*
 * Builds a TTextBannerUiData from a banner entry and an ad-label flag, passing both through
 * unchanged.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.TTextBannerUiData as TextBannerUiData

internal fun getTTextBannerUiData(
    banr: BannerList,
    showAdLabel: Boolean,
) = TextBannerUiData(
    banr,
    showAdLabel,
)
