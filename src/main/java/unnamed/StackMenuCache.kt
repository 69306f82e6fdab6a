/*
 * Caches stack menu info keyed by web URL with the protocol removed. It is filled per site from
 * each menu's web URLs and looked up by checking whether a full URL contains a key. Entries stay
 * until clear is called.
 */
package unnamed

import androidx.collection.ArrayMap
import com.api.launch.setup.data.MenuListDiData

object StackMenuCache {
    // Protocol-less web URL -> stack menu info
    private val stackMenus = ArrayMap<String?, StackMenuInfo?>()

    fun addStackMenu(menu: MenuListDiData, siteNo: String) {
        // Menus for a site with no entry in MALL_MAP are skipped entirely.
        val map = MenuRegistry.MALL_MAP[siteNo] ?: return
        val webUrls = menu.webUrls
        if (!webUrls.isNullOrEmpty()) {
            for (webUrl in webUrls) {
                if (webUrl != null) {
                    val rawUrl = webUrl.removeProtocol()
                    // The first menu registered for a URL wins, and later menus with the same URL
                    // are ignored.
                    if (rawUrl.isNotEmpty() && !stackMenus.containsKey(rawUrl)) {
                        // The key joins the site number and menu ID, so site A and menu B give AB.
                        // A key not in the mall map stores null in place of its value.
                        val key = siteNo + menu.menuId
                        if (map.containsKey(key)) {
                            stackMenus[rawUrl] = StackMenuInfo(
                                map[key],
                                siteNo,
                                menu
                            )
                        } else {
                            stackMenus[rawUrl] = StackMenuInfo(null, siteNo, menu)
                        }
                    }
                }
            }
        }
    }

    fun clear() {
        stackMenus.clear()
    }

    fun getStackMenu(url: String): StackMenuInfo? {
        // The first key contained in the URL, in the map's iteration order, is returned, so a
        // short key inside a longer one may match first.
        for (id: String? in stackMenus.keys) {
            if (url.contains(id!!)) {
                return stackMenus[id]
            }
        }
        return null
    }

    /**
     * Builds a new list of the values on each read.
     */
    val stackMenuInfoList: ArrayList<StackMenuInfo?>
        get() = ArrayList(stackMenus.values)
}
