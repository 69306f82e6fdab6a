package com.minolio.feature.brandstore.template.baroquick.lnb.data.entity

import java.util.ArrayList

/**
 * Menus nest through subMenus of this same type, so the tree has no fixed depth, and nothing here
 * checks level against it.
 */
data class BaroQuickLnbMenuDiData (
    /** 전시 메뉴 명  */
    val dispMenuNm: String?,
    /** 링크 URL  */
    val linkUrl: String?,
    /** 메뉴 유형  */
    val menuType: String?,
    /** 전시 페이지 ID  */
    val dpageId: String?,
    /** 전시 템플릿 ID  */
    val templId: String?,
    /** 전시 메뉴 ID  */
    val menuId: String?,
    /** 전시 카테고리 ID  */
    val dispCtgId: String?,
    /** 메뉴 레벨  */
    val level: Int?,
    /** 전면 노출 메인 여부  */
    val mainMetaMenu: Boolean?,
    /** LNB 메뉴 타이틀 이미지 URL  */
    val lnbTitleImg: String?,
    /** 신규 임시 Tag  */
    val newMarkgYn: String?,
    /** 서브 메뉴  */
    val subMenus: ArrayList<BaroQuickLnbMenuDiData>?
)
