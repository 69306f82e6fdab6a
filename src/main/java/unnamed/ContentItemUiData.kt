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
) : BaseAdvertInfoHelper
{
    override fun getItemId(): String? = null

    // Each advertising field prefers adInfo, falls back to banr, and is null when neither supplies
    // it.
    override fun getAdvertKindCd(): String? =
        origin.adInfo?.advertkindcd ?: origin.banr?.advertKindCd

    override fun getAdvertAcctId(): String? =
        origin.adInfo?.advertAcctId ?: origin.banr?.advertAcctId

    override fun getAdvertAcctClsId(): String? = null
    override fun getAdvertBilngTypeCd(): String? =
        origin.adInfo?.advertBilngTypeCd ?: origin.banr?.advertBilngTypeCd

    override fun getAdvertBidId(): String? =
        origin.adInfo?.advertBidId ?: origin.banr?.advertBidId

    override fun getAdIdx(): String? = null
    override fun getPriorAdvertAcctGrpId(): String? = null
    override fun getAdvertExtensTeryDivCd(): String? = null

    override fun getAdUnitType(): AdUnitType = AdUnitType.ITEM

    // An isAdYn of "Y", in any case, marks the item as an ad. Otherwise it needs both a non-blank
    // account id and a non-blank bid id, from either source.
    override fun isAdvertise(): Boolean =
        if (origin.isAdYn.isValid() && origin.isAdYn.equals("Y", ignoreCase = true))
        {
            true
        }
        else !getAdvertAcctId().isNullOrBlank() && !getAdvertBidId().isNullOrBlank()

    public var rankingData: RankingDao? = null
}
