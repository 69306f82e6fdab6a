/*
 * Maps a nullable banner to init-banner UI data by its type code. One code keeps the name and URL.
 * Another becomes a countdown, but only while its end time is still ahead. Any other code needs
 * non-empty text.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDBanner

fun getInitBannerUiData(banner: PDBanner?): InitBannerUiData? {
    return when (banner?.banrType) {
        "0004" -> {
            InitBannerUiData(banner.banrType, banner.banrNm, null, banner.url)
        }
        "0006" -> {
            val saleEndTime = DateUtil.convertMillisecond(banner.dispEndDts, "yyyyMMddHHmmss")
            // Remaining time of zero or less yields null; a null banner falls to else, where the
            // safe call chain also yields null.
            if (getRemainMillis(saleEndTime) > 0) {
                InitBannerUiData(banner.banrType, banner.banrNm).apply {
                    timeDealEndMillis = saleEndTime
                }
            } else {
                null
            }
        }
        else -> {
            banner?.banrTxt
                ?.takeIf { it.isNotEmpty() }
                ?.run { InitBannerUiData(banner.banrType, this, banner.tooltipTxt) }
        }
    }
}
