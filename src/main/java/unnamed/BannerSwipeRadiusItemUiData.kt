/*
 * Carries one swipe banner item: a video, two titles and its source banner, plus mutable display
 * settings set after construction.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class BannerSwipeRadiusItemUiData (
    val videoData: VideoData,
    val mainTitleTxt: String,
    val subTitleTxt: String,
    val origin: BannerList
 ) {

    /**
     * Body properties like this are left out of the generated equals, hashCode and copy.
     */
    var ratio: Float = 1f

    var isCornerRound: Boolean = false

    var isShowAdIcon: Boolean = true

    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "TBannerSwipeRadiusItemUiData(videoData=$videoData, mainTitleTxt=$mainTitleTxt, subTitleTxt=$subTitleTxt, origin=$origin)"
    }


}
