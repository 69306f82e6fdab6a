/*
 * Holds one rolling banner item's video, texts, optional badge and title color, and source
 * BannerList. logData is declared outside the constructor, so equals and copy ignore it.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TBlurRollingBannerInnerUiData(
    val videoData: VideoData,
    var mainCopy: String,
    var mainTitle1: String,
    var mainTitle2: String,
    var subCopy: String,
    var desc: String?,
    var rplcTxt: String,

    var bannerBadgeTitle: String? = null,
    // 타이틀 텍스트 색상 코드
    var titleColrCdVal: String? = null,

    // 배너 원본 데이터
    val origin: BannerList
) {
    var logData: ReactingLogData? = null
}
