package unnamed

import com.api.banner.data.entity.BannerList
import com.talmetec.reacting.dao.ReactingLogData

/**
 * A rolling video banner: the video to play and the banner it comes from (titles, link and ad
 * fields are read from [origin]).
 */
data class RollingVideoBannerUiData(
    /**
     * 동영상 정보
     */
    val videoData: VideoData,
    /**
     * 원본 데이터
     */
    val origin: BannerList
) {
    /**
     * Declared in the body, so logData is left out of equals, hashCode and copy.
     */
    var logData: ReactingLogData? = null
}
