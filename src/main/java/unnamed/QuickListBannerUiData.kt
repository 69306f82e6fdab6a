package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * One round quick-link banner: titles, the circle image and the link a tap opens. An
 * invalid bannerLink opens nothing.
 */
data class QuickListBannerUiData(
    val mainTitle: String,
    val subTitle1: String,
    val subTitle2: String,
    val bannerLink: String,
    val logData: ReactingLogData?,
    val imageData: ImageUiData
)
