package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * Holds display data for one rolling banner item, together with display options that are set after
 * construction.
 */
data class TRollingBannerEmContentUiData(
    val videoData: VideoData,
    val mainTitle1: String,
    val mainTitle2: String,
    val isTextAlignLeft: Boolean,
    val labelEventBadgeTxt: String, // EventLabel
    val radius: Float,
    val originData: BannerList,
) {
    val isAd: Boolean = originData.isAdvertise
    /**
     * Body properties like these are left out of the data class's equals, hashCode and copy.
     */
    var removeBlurOption = false
    var logData: ReactingLogData? = null
    var textColor = Color.parseColor("#ffffff")
    var replaceText = originData.getBannerReplaceText()
}
