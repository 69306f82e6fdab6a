/*
 * Exposes an advertised product to sharing, like, ad-tracking and image-prefetch code by deriving
 * nearly every property from the one itemUnit that an implementer supplies. Most getters read
 * itemUnit on each access rather than storing copies, so values follow whatever unit is held at
 * call time. likeInfo and attnDivDtlCd defer to the AdvertInfoFields defaults, infloSiteNo
 * resolves a site number from the item link, and adUnitType is fixed to ITEM.
 */
package unnamed

import unnamed.AppConfig as DisplaySiteManager
import com.api.like.data.LikeInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ShareSource as ProductItem
import unnamed.ProductUnitHelper as AdvertUtil

/**
 * 광고 상품 정보를 가진 특징
 */
interface AdvertItem : ProductItem, AdvertInfoFields, LikeItemInfo, AdvertInfo, PrefetchImageSource {

    /**
     * Source for nearly all getters below, so implementers must supply it.
     */
    val itemUnit: ItemUnit

    override val needAdultCertification: String
        get() = itemUnit.needAdultCertification

    /**
     * Builds a new mutable map on each read, holding the unit under the key "itemUnit", so a
     * caller that adds entries does not change later reads.
     */
    val linkExtra: Map<String, Any?>?
        get() = mutableMapOf("itemUnit" to itemUnit)

    override val itemId: String?
        get() = itemUnit.itemId

    /**
     * Like state is keyed by the same item id as itemId, paired with likeSiteNo from the unit.
     */
    override val likeId: String?
        get() = itemUnit.itemId

    override val likeSiteNo: String?
        get() = itemUnit.siteNo

    /**
     * Delegates explicitly to the AdvertInfoFields implementation instead of reading a field of
     * itemUnit.
     */
    override val likeInfo: LikeInfo?
        get() = super<AdvertInfoFields>.likeInfo

    /**
     * Derived from the item link URL through the app config singleton, so it can differ from
     * itemUnit.siteNo, which likeSiteNo uses.
     */
    override val infloSiteNo: String?
        get() = DisplaySiteManager.getInstance().getDispSiteNoFromUrl(itemUnit.itemLnkd)

    override val adIdx: String?
        get() = itemUnit.adIdx

    override val attnDivCd: String?
        get() = itemUnit.attnDivCd

    override val attnDivDtlCd: String?
        get() = super<AdvertInfoFields>.attnDivDtlCd

    override val attnTgtIdnfNo1: String?
        get() = itemUnit.attnTgtIdnfNo1

    override val attnTgtIdnfNo2: String?
        get() = itemUnit.attnTgtIdnfNo2

    override val advertBidId: String?
        get() = itemUnit.advertBidId

    override val priorAdvertAcctGrpId: String?
        get() = itemUnit.priorAdvertAcctGrpId

    override val advertExtensTeryDivCd: String?
        get() = itemUnit.advertExtensTeryDivCd

    override val advertAcctClsId: String?
        get() = itemUnit.advertAcctClsId

    override val advertAcctId: String?
        get() = itemUnit.advertAcctId

    override val advertBilngTypeCd: String?
        get() = itemUnit.advertBilngTypeCd

    override val advertKindCd: String?
        get() = itemUnit.advertKindCd

    /**
     * 이 광고 유닛의 형태 AdUnitType.ITEM
     */
    override val adUnitType: AdUnitType?
        get() = AdUnitType.ITEM

    /** MOLOCO Logic Start */
    val molocoImpTrackers: String?
        get() = itemUnit.molocoImpTrackers

    val molocoClickTrackers: String?
        get() = itemUnit.molocoClickTrackers

    /** MOLOCO Logic End */

    override val uItemIdAndSaleStrNo: String?
        get() = itemUnit.uItemIdAndSaleStrNo

    /**
     * Advert status is decided by the helper from the whole unit, not by any single field read
     * here.
     */
    override val isAdvertise: Boolean get() {
        return AdvertUtil.isAdItem(itemUnit)
    }

    override val summary: String?
        get() = itemUnit.itemNm

    override val shareItemUrl: String?
        get() = itemUnit.itemLnkd

    override val shareImageUrl: String?
        get() = itemUnit.itemImgUrl

    override val shareItemNm: String?
        get() = itemUnit.itemNm

    /**
     * Holds exactly one URL, the item image, which is the same value as shareImageUrl.
     */
    override val prefetchImageUrls: Array<String>
        get() = arrayOf(itemUnit.itemImgUrl)

    val itemLinkUrl: String?
        get() = itemUnit.itemLnkd


}
