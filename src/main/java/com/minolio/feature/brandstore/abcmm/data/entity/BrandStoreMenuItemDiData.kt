package com.minolio.feature.brandstore.abcmm.data.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Alternate serialized names let Gson fill this from either menu-style or display-category-style
 * JSON, and subMenus nests the same type, so menus form a tree of any depth.
 */
data class BrandStoreMenuItemDiData(
    val mainMetaMenu: Boolean?,
    val level: Int?,
    val dispCtgId: String?,
    @SerializedName(value = "linkUrl", alternate = ["dispCtgLinkUrl"])
    val linkUrl: String?,
    private val menuId: String?,
    var menuType: String?,
    /** 메뉴 이름 */
    @SerializedName(value = "dispMenuNm", alternate = ["dispCtgNm"])
    val dispMenuNm: String?,
    val dpageId: String?,
    val dispCtgTypeCd: String?,
    @SerializedName(value = "subMenus", alternate = ["subDispCtgList"])
    val subMenus: ArrayList<BrandStoreMenuItemDiData>?,
) {
    // Category menus ("C") are identified by their display category id, others by their page id
    fun getMenuId(): String? =
        if (menuType == "C") dispCtgId else dpageId
}
