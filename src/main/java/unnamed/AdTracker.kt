package unnamed

import com.minolio.base.data.entity.BannerList
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.advert.data.entity.UnitInfoList

/** Ad logs for banners that carry advert ids. */
object AdTracker {
    /** The banner's advert unit, with the banner as the ad target. */
    fun getItem(banner: BannerList) =
        UnitInfoList(
            unittype = AdUnitType.BANR,
            advertacctid = banner.advertAcctId,
            advertbidid = banner.advertBidId,
            adtgtid = banner.id,
            advertbilngtypecd = banner.advertBilngTypeCd,
            advertkindcd = banner.advertKindCd,
            advertExtensTeryDivCd = banner.advertExtensTeryDivCd,
            priorAdvertAcctGrpId = null,
            advertAcctClsId = banner.advertAcctClsId,
            adidx = null,
            commid = null,
            unittext = null
        )

    /**
     * The target's advert unit, with its item as the ad target. A unit type that names no
     * [AdUnitType] counts as an item.
     */
    @JvmStatic
    fun getItem(target: AdvertiseTarget) =
        UnitInfoList(
            unittype = AdUnitType.entries.firstOrNull { it.name.equals(target.adUnitType, ignoreCase = true) } ?: AdUnitType.ITEM,
            advertacctid = target.advertAcctId,
            advertbidid = target.advertBidId,
            adtgtid = target.itemId,
            advertbilngtypecd = target.advertBilngTypeCd,
            advertkindcd = target.advertKindCd,
            advertExtensTeryDivCd = target.advertExtensTeryDivCd,
            priorAdvertAcctGrpId = target.priorAdvertAcctGrpId,
            advertAcctClsId = target.advertAcctClsId,
            adidx = null,
            commid = null,
            unittext = null
        )

    /** Sends [item] as a page-view ad log. */
    fun sendAdvertiseTracking(item: AdvertiseItem) = AdvertiseManager.sendPV(item)
}
