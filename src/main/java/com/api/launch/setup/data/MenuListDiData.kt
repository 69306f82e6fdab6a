/*
 * Menu entry with mostly nullable string fields. It classifies itself by comparing maShopTypeCd
 * with ShopTypeCode values, and it maps its private gnbMenuCd to a GnbMenuCode entry. It hands out
 * its landing URL only once, and it serves as a TabItem2 through its id and display name.
 */
package com.api.launch.setup.data

import android.text.TextUtils
import unnamed.GnbMenuCode
import unnamed.ShopTypeCode as MenuType
import unnamed.TabItem2

data class MenuListDiData (
    @JvmField
    var menuType : String? = null,

    @JvmField
    var menuId: String? = null,

    @JvmField
    var menuDispNm : String? = null,

    @JvmField
    var maShopTypeCd : String? = null,

    @JvmField
    var webUrls : ArrayList<String>? = null,

    @JvmField
    var endDts : String? = null,

    @JvmField
    var trackingNm : String? = null,

    var iconTypeCd : String? = null,

    @JvmField
    var focusYn : String? = null,

    var expsrMenuYn : String? = null,

    var banrColor : String? = null,

    var banrImgNm : String? = null,

    var banrImgSize : String? = null,

    private var gnbMenuCd : String? = null,

    val gnbDarkModeYn : String? = null,

    val gnbColrCd : String? = null,

    val prsdBanrImgNm : String? = null,

    val menuNo : String? = null,

    val dispStrtDts : String? = null,

    val dispEndDts : String? = null,

    private var landingUrl : String? = null,

    var itemId : Long = 0

) : TabItem2{

    // The landing URL is handed out once; later reads return an empty string.
    fun getLandingUrl(): String? {
        val temp = landingUrl
        // A URL that was never set gives null on the first read, and later reads give "".
        landingUrl = ""
        return temp
    }

    /**
     * Storing a new value means the next getLandingUrl call returns it once.
     */
    fun setLandingUrl(landingUrl: String?) {
        this.landingUrl = landingUrl
    }

    fun isMallMenuType(): Boolean {
        // Both mall codes count, so a mall stack menu is also a mall menu.
        return maShopTypeCd != null && (maShopTypeCd == MenuType.MALL_MENU_TYPE.type || maShopTypeCd == MenuType.MALL_MENU_STACK_TYPE.type)
    }

    fun isMallStackType(): Boolean {
        return maShopTypeCd != null && maShopTypeCd == MenuType.MALL_MENU_STACK_TYPE.type
    }

    /**
     * Matching scans the entries in order, and the first equal menuCd wins. TextUtils.equals
     * treats two nulls as equal.
     */
    fun getGnbMenuCd(): GnbMenuCode? {
        for (n in GnbMenuCode.entries) {
            if (TextUtils.equals(n.menuCd, gnbMenuCd)) return n
        }

        return null
    }

    fun isStackType(): Boolean {
        // This checks STACK_TYPE, while isMallStackType checks MALL_MENU_STACK_TYPE.
        return maShopTypeCd != null && maShopTypeCd == MenuType.STACK_TYPE.type
    }

    /**
     * A null menuId is returned as "".
     */
    override fun getTabItemId(): String = menuId ?: ""

    /**
     * A null menuDispNm is returned as "".
     */
    override fun getTabItemNm(): String = menuDispNm ?: ""
}
