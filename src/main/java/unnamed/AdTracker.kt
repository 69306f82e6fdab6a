package unnamed

import com.minolio.base.data.entity.BannerList
import com.melvetix.data.DisplayMall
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

    /** The advert unit of a unit that carries ad ids (a product unit), with its item as the ad target. */
    @JvmStatic
    fun getItem(target: AdvertInfo) =
        UnitInfoList(
            unittype = target.adUnitType ?: AdUnitType.ITEM,
            advertacctid = target.advertAcctId,
            advertbidid = target.advertBidId,
            adtgtid = target.itemId,
            advertbilngtypecd = target.advertBilngTypeCd,
            advertkindcd = target.advertKindCd,
            advertExtensTeryDivCd = target.advertExtensTeryDivCd,
            priorAdvertAcctGrpId = target.priorAdvertAcctGrpId,
            advertAcctClsId = target.advertAcctClsId,
            adidx = target.adIdx,
            commid = null,
            unittext = null
        )

    /**
     * Sends an ad log kept with its header as text ("pv", site number): its kind is the [AdType]
     * of that name (a page view when none matches), with its site number and units.
     */
    @JvmStatic
    fun sendAdvertiseTracking(item: com.minolio.base.data.entity.advertise.AdvertiseItem) =
        AdvertiseManager.sendPV(
            AdvertiseItem(
                type = AdType.entries.firstOrNull { it.name.equals(item.type, ignoreCase = true) } ?: AdType.PV,
                siteno = item.siteno,
                unitinfolist = item.unitinfolist
            )
        )

    /** Sends [item] as a page-view ad log. */
    @JvmStatic
    fun sendAdvertiseTracking(item: AdvertiseItem) = AdvertiseManager.sendPV(item)

    /** Sends the banner's page-view ad log in the top mall; a banner without advert ids sends none. */
    @JvmStatic
    fun sendBannerAdvertiseTracking(banner: BannerList) {
        if (!banner.isAdvertise) return
        AdvertiseManager.sendPV(AdvertiseItem(siteno = MallManager.getTopDisplayMall().siteNo, unitinfolist = arrayListOf(getItem(banner))))
    }

    /** Sends the banner's click ad log from area [areaId] in [displayMall]; a banner without advert ids sends none. */
    @JvmStatic
    fun click(banner: BannerList, areaId: String?, displayMall: DisplayMall) {
        if (!banner.isAdvertise) return
        AdvertiseManager.send(
            AdvertiseItem(
                type = AdType.CLICK,
                siteno = displayMall.siteNo,
                position = ClickType.VIEW,
                areaid = areaId?.takeIf { it.isNotEmpty() },
                unitinfolist = arrayListOf(getItem(banner))
            )
        )
    }
}
