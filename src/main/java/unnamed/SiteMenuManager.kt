/*
 * Holds site and bottom-menu state built from the launch setup data. fabricateSiteList is the
 * entry point: it drops suspended sites from the caller's list and filters each known site's menus
 * through fabricateMenuList. Along the way it feeds stack menus to StackMenuCache and builds the
 * URL-to-menu map that getBottomMenuInfo searches later. The landing URL getter and setter work
 * instead on MainMenuRepository.commonMenu through getSiteList. The map stays null until
 * fabricateSiteList has run, and each run replaces it and clears StackMenuCache.
 */
package unnamed

import com.api.launch.abcmm.UsageDiData
import com.api.launch.setup.data.MenuListDiData
import com.api.launch.setup.data.SiteListDiData
import unnamed.StringUtils as PriceFormatUtil
import unnamed.ShopTypeCode as MallMenuStackType

object SiteMenuManager {
    /**
     * Keyed by a webUrl with its protocol removed; the first menu seen for a key keeps it, across
     * all sites of one run.
     */
    private var bottomMenuInfoMap: HashMap<String, BottomMenuInfo>? = null

    /**
     * Returns the usage of the first site whose siteNo matches the package mall and whose
     * serviceYn is N in any case, or null, also for a null list.
     */
    fun checkShutdownService(siteList: ArrayList<SiteListDiData>?): UsageDiData? {
        if (siteList != null) {
            for (siteListData in siteList) {
                if (siteListData?.getSiteNo() == MallManager.getPackageMall().siteNo) {
                    val usage = siteListData?.usage
                    if ("N".equals(usage?.serviceYn, ignoreCase = true)) {
                        return usage
                    }
                }
            }
        }
        return null
    }

    /**
     * Only mall-type menus can reach the result, and each of the three checks below appends on its
     * own; stack menus are cached separately and never returned.
     */
    fun fabricateMenuList(
        originMenuList: ArrayList<MenuListDiData>?,
        siteNo: String?,
    ): ArrayList<MenuListDiData> {
        val fabricatedMenuList = ArrayList<MenuListDiData>()
        if (originMenuList != null) {
            for (menuListData in originMenuList) {
                menuListData ?: continue

                if (menuListData.isMallMenuType()) {
                    // The registry key is siteNo joined with menuId, so site S1 and menu M2 give
                    // S1M2.
                    val mallInfoKey = siteNo + menuListData.menuId
                    // A site absent from MALL_MAP skips the rest of this iteration, including the
                    // StackMenuCache step at the bottom.
                    val mallMap = MenuRegistry.MALL_MAP[siteNo] ?: continue

                    if (mallMap.containsKey(mallInfoKey)) {
                        fabricatedMenuList.add(menuListData)
                    }

                    // 템플릿 메뉴인 경우
                    if (MenuRegistry.isTemplateMenu(menuListData.menuType)) {
                        //동적 템플릿 메뉴가 만료되면 더이상 추가하지 않음
                        if (!isExpiredMenu(menuListData)) {
                            fabricatedMenuList.add(menuListData)
                        }
                    }

                    // 스택형 메뉴 처리
                    if ("swipe_stack" == menuListData.menuType &&
                        MallMenuStackType.MALL_MENU_STACK_TYPE.type == menuListData.maShopTypeCd
                    ) {
                        fabricatedMenuList.add(menuListData)
                    }
                }

                // 스택 메뉴 처리
                if (!menuListData.isMallStackType() && siteNo != null) {
                    StackMenuCache.addStackMenu(menuListData, siteNo)
                }
            }
        }
        return fabricatedMenuList
    }

    /**
     * 사이트 리스트 포맷 변경
     */
    fun fabricateSiteList(originSiteList: ArrayList<SiteListDiData>?) {
        // A fresh map on each call, so URLs from an earlier run are forgotten even when the list
        // is null.
        bottomMenuInfoMap = HashMap<String, BottomMenuInfo>()

        StackMenuCache.clear()
        // siteNo 별 메뉴 분기
        originSiteList?.let { siteList ->
            val iterator = siteList.iterator()
            while (iterator.hasNext()) {
                val site = iterator.next()
                val usageServiceYn = site?.usage?.serviceYn
                if (!usageServiceYn.isNullOrEmpty()) {
                    if (usageServiceYn.equals("N", true)) {
                        // Removes the site from the caller's list itself, so suspended sites
                        // vanish for every later reader of that list.
                        iterator.remove()
                        continue
                    }
                }
                val siteNo = site?.getSiteNo()
                // Unknown sites stay in the list but keep their menus unfiltered and get no
                // originMenuList or focus menu.
                if (!MenuRegistry.MALL_MAP.containsKey(siteNo)) {
                    Logger.w("It is the SiteNo that does not exist!!!!!!!!!!!! SiteNo : $siteNo")
                    continue
                }

                //사이트의 메뉴 가공처리
                val fabricatedMenuList = fabricateMenuList(site?.menuList, siteNo)
                // Ends as the last menu with focusYn Y that has at least one non-empty webUrl, or
                // empty if there is none.
                var focusMenuId = ""
                fabricatedMenuList.forEach { menuList ->
                    menuList?.let {
                        menuList.webUrls?.forEach { webUrl ->
                            webUrl?.let {
                                if (webUrl.isNotEmpty()) {
                                    val webUrlKey =
                                        StringUtils2.removeProtocol(webUrl) // 프로토콜 제거
                                    bottomMenuInfoMap?.let {
                                        if (!it.containsKey(webUrlKey)) {
                                            val bottomMenuInfo = BottomMenuInfo(
                                                site?.getSiteNo(),
                                                menuList.menuId,
                                                webUrlKey
                                            )
                                            it[webUrlKey] = bottomMenuInfo
                                        }
                                    }

                                    // FocusYn 체크해서 포커스 메뉴 셋팅
                                    if ("Y".equals(menuList.focusYn, ignoreCase = true)) {
                                        focusMenuId = menuList.menuId ?: ""
                                    }
                                }
                            }
                        }
                    }
                }
                // The unfiltered menus are saved even when filtering yields nothing; in that case
                // menuList and focusMenuId are left as they were.
                site?.originMenuList = site?.menuList
                if (fabricatedMenuList.size > 0) {
                    site?.menuList = fabricatedMenuList
                    site?.focusMenuId = focusMenuId
                }
            }
        }
    }

    class BottomMenuInfo(
        var siteNo: String?,
        var menuId: String?,
        var webUrl: String,
    )

    /**
     * Returns null while the map is unbuilt, for empty input, or for a URL that isValidMenuUrl
     * rejects.
     */
    fun getBottomMenuInfo(targetWebUrl: String?): BottomMenuInfo? {
        var targetWebUrlVar = targetWebUrl
        if (targetWebUrlVar.isNullOrEmpty()) {
            return null
        }
        if (bottomMenuInfoMap == null) {
            return null
        }
        if (!isValidMenuUrl(targetWebUrlVar)) {
            return null
        }

        // HTTP, HTTPS 영역은 삭제하지 않으며, targetWebUrlVar에 HashMap의 키가 포함되어 있는지 확인하고 포함되었다면 해당 메뉴 정보를 반환
        bottomMenuInfoMap?.let {
            // Keys lack the protocol while the target keeps it, so matching is by substring;
            // HashMap order is unspecified, so when several keys match, which one is returned is
            // not fixed.
            for (webUrl in it.keys) {
                if (!targetWebUrlVar!!.contains(webUrl))
                    continue

                val menuInfo = it.get(webUrl)
                return menuInfo
            }
        }
        return null
    }

    /**
     * Searches commonMenu rather than the bottom map. An empty menuId, an unknown site or an
     * unmatched menu all give an empty string, while a matched menu may still return null.
     */
    fun getMenuLandingUrl(siteNo: String, menuId: String): String? {
        if (PriceFormatUtil.isEmpty(menuId)) {
            return ""
        }
        var siteListData = this.getSiteList(siteNo)
        if (siteListData != null && siteListData.menuList != null) {
            var count = siteListData.menuList?.size
            for (i in 0 until count!!) {
                val menuData = siteListData.menuList!![i]
                if (menuData?.menuId == menuId) {
                    return menuData?.getLandingUrl()
                }
            }
        }
        return ""
    }

    /**
     * Linear scan of commonMenu's site list that returns the first site with an equal siteNo; a
     * null argument matches a site whose siteNo is null.
     */
    fun getSiteList(argsiteNo: String?): SiteListDiData? {
        val commonMenu = MainMenuRepository.commonMenu
        if (commonMenu != null) {
            val siteList = commonMenu.siteList
            if (siteList != null) {
                for (siteListData in siteList) {
                    if (siteListData?.getSiteNo() == argsiteNo) {
                        return siteListData
                    }
                }
            }
        }
        return null
    }

    /**
     * A menu counts as expired when DateUtil.diffOfTimeAtThisTime of its endDts is below zero; a
     * null menu passes a null endDts.
     */
    fun isExpiredMenu(menu: MenuListDiData?): Boolean {
        return DateUtil.diffOfTimeAtThisTime(menu?.endDts) < 0
    }

    /**
     * Rejects null or empty URLs, a "#" padded with whitespace, and brand shop or brand main pages
     * that carry a brandId.
     */
    fun isValidMenuUrl(menuUrl: String?): Boolean {
        if (menuUrl != null) {
            if (!menuUrl.isEmpty()) {
                // 좌우 공백, 스페이스, 탭 문자열 제거
                var i = 0
                // Trims from both ends every char whose code is at most a space, tabs and newlines
                // included; for example "  # " ends with i=2 and len=2 and trims to "#". An
                // all-blank string trims to empty and passes.
                var len = menuUrl.length - 1
                var startFound = false
                while (i <= len) {
                    val index = if (!startFound) i else len
                    val isEmpty = menuUrl[index].code <= ' '.code

                    if (!startFound) {
                        if (!isEmpty) {
                            startFound = true
                        } else {
                            i++
                        }
                    } else {
                        if (!isEmpty) {
                            break
                        } else {
                            len--
                        }
                    }
                }
                val trimmingString = menuUrl.subSequence(
                    i,
                    len + 1
                ).toString()
                if (trimmingString == "#") {
                    return false
                }

                // These checks run on the untrimmed URL.
                if ((menuUrl.contains("/disp/brandShop.ssg")
                            || menuUrl.contains("/disp/brandMain.ssg")) && menuUrl.contains("brandId")
                )
                    return false
            } else {
                return false
            }
        } else {
            return false
        }

        return true
    }

    /**
     * Writes the landing URL of only the first menu with the given id in commonMenu's site, and
     * does nothing when the id is empty or no menu matches.
     */
    fun setMenuLandingUrl(
        argSiteNo: String?,
        argMenuId: String?,
        argLandingUrl: String?,
    ) {
        if (PriceFormatUtil.isEmpty(argMenuId)) {
            return
        }
        var siteListData = this.getSiteList(argSiteNo)
        if (siteListData != null && siteListData.menuList != null) {
            var count = siteListData?.menuList?.size
            for (i in 0 until count!!) {
                val menuData = siteListData.menuList!![i]
                if (menuData?.menuId == argMenuId) {
                    menuData?.setLandingUrl(argLandingUrl)
                    return
                }
            }
        }
    }
}
