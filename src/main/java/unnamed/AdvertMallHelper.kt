package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.SpecialBanr

/**
 * The advert mall tabs: the special banners of the common menu marked as ads (adYn "Y") each open
 * a mall tab under their own site number. A display mall is an advert mall tab when such a banner
 * carries its site number; the banner also holds the tab's GNB logo.
 */
object AdvertMallHelper {

    /**
     * The ad banner of the common menu for the mall's site number, null for any other mall, for an
     * empty site number and while no common menu is loaded.
     */
    @JvmStatic
    fun getAdMallInfo(displayMall: DisplayMall?): SpecialBanr? {
        val siteNo = displayMall?.siteNo
        if (siteNo.isNullOrEmpty()) {
            return null
        }
        return AppDataStore.specialBanrList?.firstOrNull {
            "Y".equals(it.adYn, true) && it.siteNo == siteNo
        }
    }

    @JvmStatic
    fun isAdvertMallTab(displayMall: DisplayMall?): Boolean = getAdMallInfo(displayMall) != null

    /** The advert mall's id (its banner's site number), null when the mall is no advert mall tab. */
    @JvmStatic
    fun getAdvertMallId(displayMall: DisplayMall?): String? = getAdMallInfo(displayMall)?.siteNo
}
