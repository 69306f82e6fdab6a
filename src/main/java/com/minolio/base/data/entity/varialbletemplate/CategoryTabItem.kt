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

    /** The tab's background colour; a tab without one takes its tab area's. */
    var bakgrndColrCdVal: String? = null

    /** Whether the tab is the selected one, kept on the client. */
    @Transient
    var checked: Boolean = false

    /**
     * Paging of the tab's endless list, kept on the client: whether the tab has more pages (true
     * until a page says otherwise) and the next page to load (from 1). Unset values read as these
     * defaults, also for items made by Gson without running initializers.
     */
    @Transient
    private var tabHasNext: Boolean? = null

    @Transient
    private var tabPage: Int? = null

    var hasNext: Boolean
        get() = tabHasNext ?: true
        set(value) {
            tabHasNext = value
        }

    var page: Int
        get() = tabPage ?: 1
        set(value) {
            tabPage = value
        }

    override fun getReacting(key: String?): String? {
        return ReactingUtil.getReacting(this, key)
    }
}
