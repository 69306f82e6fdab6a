/*
 * Carries one live swipe item's display data, keeping the source banner in origin, and derives
 * whether it is live from its dates.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import java.util.Date

data class LiveSwipeInnerUiData(
    val id: String,
    val rankingData: RankingDao?,
    val videoData: VideoData,
    val viewCnt: String,
    val startDate: Date?,
    val endDate: Date?,
    val isDept: Boolean = false,
    val logData: ReactingLogData? = null,
    val origin: BannerList,
) {
    val isLive: Boolean
        get() {
            // Locals let the nullable dates smart-cast; isLive is recomputed against the current
            // clock on every read, is false if either date is null, and both bounds are exclusive.
            val startDate = startDate
            val endDate = endDate
            if (startDate == null || endDate == null) return false
            val now = Date(System.currentTimeMillis())
            return startDate.before(now) && endDate.after(now)
        }
}
