package unnamed

import com.api.launch.setup.data.MenuListDiData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.getBrandStoreMenuBarUiData
import com.minolio.feature.brandstore.template.baroquick.data.entity.BaroQuickMenuDiData

/**
 * Turns the BaroQuick header and menu responses into the screen's menu bar and tab list.
 */
class BaroQuickProcessor {

    /**
     * The tabs are the menus of every site in the response, in site order; a missing menu response
     * or site list gives no tabs.
     */
    fun processBaroQuick(
        header: BrandStoreDiData,
        menu: BaroQuickMenuDiData?
    ): Pair<MenuBarUiData, ArrayList<MenuListDiData>> {
        val menuList = ArrayList<MenuListDiData>()
        menu?.menu?.siteList?.forEach { site ->
            site.menuList?.let { menuList.addAll(it) }
        }
        return getBrandStoreMenuBarUiData(header) to menuList
    }
}
