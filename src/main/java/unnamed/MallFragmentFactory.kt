package unnamed

import androidx.fragment.app.Fragment
import com.api.launch.setup.data.MenuListDiData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.MenuList

/**
 * Page fragments of the mall main pager for the menus of the older menu list entity.
 */
object MallFragmentFactory {

    /**
     * The menu's page, made as the mall main menus are (template, stacked or the class defined for
     * the mall and menu); a menu without a page gets an empty Fragment, as in [MallPagerAdapter].
     */
    @JvmStatic
    fun getFragment(displayMall: DisplayMall, menu: MenuList): Fragment {
        val menuData = MenuListDiData(
            menuType = menu.menuType,
            menuId = menu.menuID,
            menuDispNm = menu.menuDispNm,
            maShopTypeCd = menu.maShopTypeCd,
            webUrls = menu.webUrls,
            endDts = menu.endDts,
            trackingNm = menu.trackingNm,
            iconTypeCd = menu.iconTypeCd,
            focusYn = menu.focusYn,
            landingUrl = menu.landingUrl,
            itemId = menu.itemId ?: 0L
        )
        return getMallMainMenuFragment(displayMall, menuData) ?: Fragment()
    }
}
