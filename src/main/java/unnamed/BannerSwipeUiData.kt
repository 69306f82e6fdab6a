package unnamed

import com.api.banner.data.entity.BannerList
import com.talmetec.reacting.dao.ReactingLogData

/**
 * One page of the department swipe banner: its image, titles, position in the list, ad flag,
 * log data and the banner it was built from.
 */
data class BannerSwipeUiData(
    val imageUiData: ImageUiData,
    val mainTitle: String,
    val subTitle: String,
    val position: Int,
    val hasAdvertise: Boolean,
    val logData: ReactingLogData?,
    val origin: BannerList
)
