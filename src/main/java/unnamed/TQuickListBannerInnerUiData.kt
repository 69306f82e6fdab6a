/*
 * Immutable banner data holding three text lines, an optional link, an image and optional log
 * data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TQuickListBannerInnerUiData(
    val mainTitle: String,
    val subTitle1: String,
    val subTitle2: String,
    val bannerLink: String?,
    val imageData: ImageUiData,
    val logData: ReactingLogData?
)
