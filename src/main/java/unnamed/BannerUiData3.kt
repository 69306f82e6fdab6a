/*
 * Immutable banner model that pairs one image with a list of inner together-items and carries the
 * banner link, title lines, text colour and replacement text required by TogetherItemInfo; logData
 * is its only mutable part and is set after construction.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class BannerUiData3(
    val imgData: ImageUiData,
    val itemList: ArrayList<TPMTogetherItemInnerUiData>,
    val isSwipe: Boolean = false,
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
     * Declared outside the constructor, so logData takes no part in equals, hashCode or copy, and
     * the custom toString leaves it out as well.
     */
    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "TPMTogetherItemUiData(imgData=$imgData, itemList=$itemList, isSwipe=$isSwipe, isAdvert=$isAdvert, " +
            "banrItemLnkdUrl=$banrItemLnkdUrl, banrItemMainTitleNm1=$banrItemMainTitleNm1, " +
            "banrItemMainTitleNm2=$banrItemMainTitleNm2, banrItemSubTitleNm1=$banrItemSubTitleNm1, " +
            "banrItemSubTitleNm2=$banrItemSubTitleNm2, textColrCdVal=$textColrCdVal, " +
            "banrRplcTextNm=$banrRplcTextNm)"
    }
}
