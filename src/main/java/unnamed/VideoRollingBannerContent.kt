/*
 * Holds a video rolling banner's video, two title lines, two subtitle lines, source BannerList and
 * a default ratio of 1.293. The ad status and the replacement text are read from the BannerList
 * once, at construction.
 */
package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class VideoRollingBannerContent(
    val videoData: VideoData,
    val mainTitle1: String,
    val mainTitle2: String,
    val subTitle1: String,
    val subTitle2: String,
    val originData: BannerList,
    val ratio: Float = 1.293f
){
    val isAd = originData.isAdvertise
    /**
     * Starts as a fixed parsed color and can be reassigned after creation.
     */
    var textColor = Color.parseColor("#262B2E")
    var logData: ReactingLogData? = null
    var replaceText = originData.getBannerReplaceText()

    /**
     * Lists only constructor properties; isAd, textColor, logData and replaceText are omitted,
     * just as they are from data-class equality.
     */
    override fun toString(): String =
        "TEmVideoRollingBannerContentUiData(videoData=$videoData, mainTitle1=$mainTitle1, mainTitle2=$mainTitle2, subTitle1=$subTitle1, subTitle2=$subTitle2, originData=$originData, ratio=$ratio)"
}
