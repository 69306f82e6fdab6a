package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.base.ReactingData
import unnamed.EndlessCategoryData
import unnamed.ReactingUtil

/**
 * One tab of a template category tab area: the display category it opens and the corner set it
 * loads. categoryTabData (the tab area the tab belongs to) and endlessCategoryData (the endless
 * list the tab fills) are linked on the client after parsing and are not part of the JSON; copy()
 * does not carry them.
 */
data class CategoryTabItem(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val cornrSetId: String?
) : ReactingData() {

    @Transient
    var categoryTabData: ITCategoryTab? = null

    @Transient
    var endlessCategoryData: EndlessCategoryData? = null

    override fun getReacting(key: String?): String? {
        return ReactingUtil.getReacting(this, key)
    }
}
