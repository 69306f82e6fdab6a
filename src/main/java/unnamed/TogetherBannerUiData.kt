/*
 * Holds the display data for one banner: a video, its inner item list and the banner fields
 * required by TogetherItemInfo. Only constructor properties take part in equals, hashCode and
 * copy.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import java.util.ArrayList
import unnamed.TPMTogetherItem2InnerUiData as TpmTogetherItem2InnerUiData

data class TogetherBannerUiData(
    val videoData: VideoData,
    val itemList: ArrayList<TpmTogetherItem2InnerUiData>,
    override val isAdvert: Boolean,
    override val banrItemLnkdUrl: String,
    override val banrItemMainTitleNm1: String,
    override val banrItemMainTitleNm2: String,
    override val banrItemSubTitleNm1: String,
    override val banrItemSubTitleNm2: String,
    override val textColrCdVal: Int,
    override val banrRplcTextNm: String
) : TogetherItemInfo {
    /**
     * These mutable fields are set after construction; copy() resets them to their defaults.
     */
    var useRoundedInSsg: Boolean = false
    var removeRoundedInEm: Boolean = false
    var logData: ReactingLogData? = null

    /**
     * Prints under the label TPMTogetherItem2BrUiData and leaves out the two flags and logData.
     */
    override fun toString(): String =
        "TPMTogetherItem2BrUiData(videoData=$videoData, itemList=$itemList, isAdvert=$isAdvert, " +
            "banrItemLnkdUrl=$banrItemLnkdUrl, banrItemMainTitleNm1=$banrItemMainTitleNm1, " +
            "banrItemMainTitleNm2=$banrItemMainTitleNm2, banrItemSubTitleNm1=$banrItemSubTitleNm1, " +
            "banrItemSubTitleNm2=$banrItemSubTitleNm2, textColrCdVal=$textColrCdVal, " +
            "banrRplcTextNm=$banrRplcTextNm)"
}
