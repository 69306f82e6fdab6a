/*
 * Equality, hashCode and toString use only videoData, radius and origin. The mutable display
 * fields, including the white default text colour, are ignored.
 */
package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TCardRollingBannerInnerUiData(
    val videoData: VideoData,
    val radius: Float,
    val origin: BannerList
) {
    var removeTextArea: Boolean = false
    var isAd: Boolean = false
    var logData: ReactingLogData? = null
    var textColor: Int = Color.parseColor("#ffffff")

    override fun toString(): String {
        return "TCardRollingBanrInnerUiData(videoData=$videoData, radius=$radius, origin=$origin)"
    }
}
