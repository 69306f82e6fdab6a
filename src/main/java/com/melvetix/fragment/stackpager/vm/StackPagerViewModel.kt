/*
 * Filters an incoming menu list into the pager's tab list, indexes every tab's web URLs with the
 * protocol stripped, and works out which tab position to show. setTabList drives the flow: it
 * filters the list, rebuilds the URL map from the filtered tabs, then publishes them through the
 * tab LiveData. The two position lookups read the currently published tab list, so they reflect
 * the most recent setTabList only once that value has been set.
 */
package com.melvetix.fragment.stackpager.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.api.launch.setup.data.MenuListDiData
import com.melvetix.vm.GlobalViewModel

import unnamed.MenuInfo
import unnamed.MenuMapProvider
import unnamed.MenuRegistry
import unnamed.ScreenContext
import unnamed.SiteMenuManager
import unnamed.isTrueY
import unnamed.removeProtocol
import unnamed.setOrPostValue

abstract class StackPagerViewModel(bridgeCallback: ScreenContext) : GlobalViewModel(bridgeCallback) {
    var iMenuInfo: MenuMapProvider? = null

    private val _menuInfoMap = HashMap<String, MenuInfo>()
    private val _tabList = MutableLiveData<ArrayList<MenuListDiData>>(arrayListOf())

    fun getMenuInfoMap(): Map<String, MenuInfo> {
        return _menuInfoMap
    }

    fun getTabList(): LiveData<ArrayList<MenuListDiData>> {
        return _tabList
    }

    /**
     * Only mall-type menus are kept, in their original order. A menu whose id is in iMenuInfo's
     * map is always kept. Otherwise a template menu is kept only while unexpired, and any
     * remaining menu only if it is a mall stack type. When iMenuInfo is null, the map check is
     * false and the other branches decide.
     */
    private fun getFabricatedMenuList(dataList: ArrayList<MenuListDiData>): ArrayList<MenuListDiData> {
        val fabricatedMenuList = ArrayList<MenuListDiData>()
        dataList.forEach { menu ->
            if (menu?.isMallMenuType() == true) {
                val menuId = menu.menuId

                if (iMenuInfo?.getMenuMap()?.containsKey(menuId) == true) {
                    // 메뉴 맵에 등록된 메뉴는 그대로 추가
                    fabricatedMenuList.add(menu)
                } else if (MenuRegistry.isTemplateMenu(menu.menuType)) {
                    // Template 메뉴는 만료되지 않은 경우에만 추가
                    if (!SiteMenuManager.isExpiredMenu(menu)) {
                        fabricatedMenuList.add(menu)
                    }
                } else if (menu.isMallStackType()) {
                    fabricatedMenuList.add(menu)
                }
            }
        }
        return fabricatedMenuList
    }

    private fun setMenuInfoMap(menuList: ArrayList<MenuListDiData>) {
        // Clearing first stops URLs from a previous tab list from resolving to tabs that no longer
        // exist.
        _menuInfoMap.clear()
        menuList.forEach { menu ->
            menu?.webUrls?.forEach { url ->
                if (!url.isNullOrEmpty()) {
                    val removedUrl = url.removeProtocol()
                    // The first menu that lists a URL wins. If two tabs both list "a.com/x" after
                    // the protocol is stripped, that key maps to the earlier tab.
                    if (!_menuInfoMap.containsKey(removedUrl)) {
                        _menuInfoMap[removedUrl] = MenuInfo(
                            menuId = menu.menuId,
                            menuUrl = removedUrl,
                            maShopTypeCd = menu.maShopTypeCd
                        )
                    }
                }
            }
        }
    }

    fun getFocusedPosition(): Int {
        _tabList.value?.let { menus ->
            menus.forEachIndexed { index, data ->
                if (data?.focusYn.isTrueY()) {
                    return index
                }
            }
        }
        // This is the fallback when the list is null or empty, or when no tab has focusYn set to
        // Y.
        return 0
    }

    fun getMenuPosition(dispMenuId: String?): Int {
        // The focused position is computed up front and returned when no tab id matches. A null
        // dispMenuId matches the first tab whose menuId is also null.
        val defaultPosition = getFocusedPosition()
        _tabList.value?.let { menus ->
            menus.forEachIndexed { index, data ->
                if (data?.menuId == dispMenuId) {
                    return index
                }
            }
        }
        return defaultPosition
    }

    fun setTabList(dataList: ArrayList<MenuListDiData>) {
        val tabList = getFabricatedMenuList(dataList)
        // The map is built from the filtered list, so only surviving tabs are indexed. It is
        // filled before the value is published.
        setMenuInfoMap(tabList)
        _tabList.setOrPostValue(tabList)
    }
}
