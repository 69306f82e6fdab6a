/*
 * Maps one display category onto a tab item so it can be shown as a tab.
 */
package com.minolio.base.data.entity.varialbletemplate

import unnamed.TabItem

data class MenuTemplateItem(
    val dispCtgClsCd: String,
    val dispCtgId: String,
    val dispCtgNm: String,
    val i18nDispCtgNm: String,
    val svcUrl: String
) : TabItem {
    /**
     * The tab label uses dispCtgNm, not i18nDispCtgNm.
     */
    override val tabItemNm: String
        get() = dispCtgNm
    override val tabItemId: String
        get() = dispCtgId
}
