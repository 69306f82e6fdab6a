/*
 * Holds one together-item banner as a BannerSource, with an image, inner items, and the link,
 * title, color and replace-text fields that interface requires.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import unnamed.TogetherItemInfo as BannerSource
import unnamed.TPMTogetherItem2InnerUiData as BannerItem

data class TPMTogetherItem2UiData(
    val imgData: ImageUiData,
    val itemList: ArrayList<BannerItem>,
    override val isAdvert: Boolean,
    override val banrItemLnkdUrl: String,
    override val banrItemMainTitleNm1: String,
    override val banrItemMainTitleNm2: String,
    override val banrItemSubTitleNm1: String,
    override val banrItemSubTitleNm2: String,
    override val textColrCdVal: Int,
    override val banrRplcTextNm: String
) : BannerSource {
    /**
     * isSwipe and logData are declared outside the constructor, so equals, hashCode and copy
     * ignore them.
     */
    var isSwipe = false
    var logData: ReactingLogData?= null
}
