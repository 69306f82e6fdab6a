/*
 * Pairs a banner's video data with its source banner entry. radius and logData are declared in the
 * class body, so equals and hashCode leave them out.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class RollingBannerInnerUiData(
    val videoData: VideoData,
    val origin: BannerList,
) {
    var radius = 0f
    var logData: ReactingLogData? = null
}
