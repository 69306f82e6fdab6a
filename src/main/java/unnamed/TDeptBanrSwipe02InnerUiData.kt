/*
 * Holds one swipe banner page's display data: image, titles, page number, advertise flag, log data
 * and source banner.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TDeptBanrSwipe02InnerUiData(
    val imageUiData: ImageUiData,
    val mainTitle: String,
    val subTitle: String,
    val pageNumber: Int,
    val hasAdvertise: Boolean,
    val logData: ReactingLogData?,
    val origin: BannerList,
)
