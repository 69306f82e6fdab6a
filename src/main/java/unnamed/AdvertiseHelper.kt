package unnamed

import com.minolio.base.data.entity.BannerList
import com.talmetec.advert.data.entity.AdvertiseItem

/** Ad logs of the banners shown in popups. */
object AdvertiseHelper {

    /**
     * The page-view ad item of [banner], for the top display mall's site; null for a banner
     * without both advert ids, which is no ad.
     */
    @JvmStatic
    fun getAdvertiseItem(banner: BannerList): AdvertiseItem? {
        if (banner.advertBidId.isNullOrEmpty() || banner.advertAcctId.isNullOrEmpty()) {
            return null
        }
        return AdvertiseItem().apply {
            type = AdType.PV
            siteno = MallManager.getTopDisplayMall().siteNo
            unitinfolist.add(AdTracker.getItem(banner))
        }
    }
}
