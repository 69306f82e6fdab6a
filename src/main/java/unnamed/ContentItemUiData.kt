/*
 * Holds one content item's display fields and exposes its advert metadata through AdvertInfo. The
 * metadata comes from the wrapped origin data, and the ad flag is derived from it.
 */
package unnamed

import com.api.like.data.LikeInfo
import com.minolio.feature.template.data.entity.unit.content.TContentItemDiData

data class ContentItemUiData(
    val mainTitle: String,
    val subTitle: String,
    val linkUrl: String,
    val imageData: ImageUiData,
    val clipInfo: LikeInfo?,
    val origin: TContentItemDiData,
    val labelTxt: String = ""
) : AdvertInfo
{
    override val itemId: String? get() = null

    // Each advert field prefers origin.adInfo and falls back to origin.banr, giving null only when
    // both lack it.
    override val advertKindCd: String? get() =
        origin.adInfo?.advertkindcd ?: origin.banr?.advertKindCd

    override val advertAcctId: String? get() =
        origin.adInfo?.advertAcctId ?: origin.banr?.advertAcctId

    override val advertAcctClsId: String? get() = null
    override val advertBilngTypeCd: String? get() =
        origin.adInfo?.advertBilngTypeCd ?: origin.banr?.advertBilngTypeCd

    override val advertBidId: String? get() =
        origin.adInfo?.advertBidId ?: origin.banr?.advertBidId

    override val adIdx: String? get() = null
    override val priorAdvertAcctGrpId: String? get() = null
    override val advertExtensTeryDivCd: String? get() = null

    override val adUnitType: AdUnitType get() = AdUnitType.ITEM

    // An explicit "Y" or "y" flag wins. Otherwise, for example, account "A1" with bid "B1" counts
    // as an ad, while a blank bid does not.
    override val isAdvertise: Boolean get() =
        if (origin.isAdYn.isValid() && origin.isAdYn.equals("Y", ignoreCase = true))
        {
            true
        }
        else !advertAcctId.isNullOrBlank() && !advertBidId.isNullOrBlank()

    // Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
    public var rankingData: RankingDao? = null
}
