/*
 * Holds one rolling-banner page: its video data, the source banner entry, a page index defaulting
 * to zero, and a flag marking it as video.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class RollingBannerInnerUiData2(

    val videoData: VideoData,
    val origin: BannerList,
    val pageNumber: Int = 0,
    val isVideo: Boolean,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString all ignore it, and a copy
     * starts with null.
     */
    var logData: ReactingLogData? = null

    override fun toString(): String =
        "TDeptMainRollingBannerInnerUiData(videoData=$videoData, origin=$origin, pageNumber=$pageNumber, isVideo=$isVideo)"
}
