/*
 * Holds the image, optional scroll data and banner texts for a together item, with a flag for a
 * blurred background.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TPMTogetherItemBrUiData(
    val imgData: ImageUiData,
    val scrollItemData: TPMItemScrollUiData?,
    override val isAdvert: Boolean,
    override val banrItemLnkdUrl: String,
    override val banrItemMainTitleNm1: String,
    override val banrItemMainTitleNm2: String,
    override val banrItemSubTitleNm1: String,
    override val banrItemSubTitleNm2: String,
    override val textColrCdVal: Int,
    override val banrRplcTextNm: String,
    val useBlurBackground: Boolean,
) : TogetherItemInfo {
    /**
     * A body var is left out of equals, hashCode and copy, so setting it does not change equality.
     */
    var logData: ReactingLogData? = null
}
