/*
 * One swipe-menu site with optional ids, name, domain and its menu list. menuList has no default,
 * so every constructor call must pass it.
 */
package com.minolio.feature.brandstore.template.baroquick.data.entity

import com.api.launch.setup.data.MenuListDiData

data class BaroQuickMenuSiteDiData(
    val siteNo: String? = null,
    val usageSiteNo: String? = null,
    val siteNm: String? = null,
    val siteDomain: String? = null,
    val menuList: ArrayList<MenuListDiData>?
)
