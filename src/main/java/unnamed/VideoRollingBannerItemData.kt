/*
 * Holds one video rolling banner's titles, description and video, plus values read from its source
 * BannerList.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class VideoRollingBannerItemData(
    val videoData: VideoData,
    val mainTitle1: String,
    val mainTitle2: String,
    val subTitle1: String,
    val subTitle2: String,
    val origin: BannerList,
    val ratio: Float = 1.293f,
    val hasDesc: Boolean,
    val desc: String
) {
    var logData: ReactingLogData? = null
    /**
     * isAd and replaceText are read from origin once, at construction; replaceText may be
     * reassigned later.
     */
    val isAd: Boolean = origin.isAdvertise
    var replaceText: String = origin.getBannerReplaceText()

    /**
     * Lists only constructor properties, under the TVideoRollingBannerInnerUiData label.
     */
    override fun toString(): String =
        "TVideoRollingBannerInnerUiData(videoData=$videoData, mainTitle1=$mainTitle1, mainTitle2=$mainTitle2" +
            ", subTitle1=$subTitle1, subTitle2=$subTitle2, origin=$origin, ratio=$ratio, hasDesc=$hasDesc" +
            ", desc=$desc)"
}
