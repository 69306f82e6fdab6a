package unnamed

import com.minolio.base.data.entity.SiteList

/**
 * The per-mall part (menus, main banners, focus menu) of the common menu the app keeps in
 * [AppDataStore].
 */
object SiteListRepository {
    /** The site list entry of [siteNo]; null while no common menu is loaded or the site has none. */
    @JvmStatic
    fun getSiteList(siteNo: String?): SiteList? =
        AppDataStore.getCommonMenu()?.siteList?.firstOrNull { it?.siteNo == siteNo }
}
