/*
 * A filter detail item that adds a title, filter type and unit list, each read-only outside the
 * class, to the client module base.
 */
package com.minolio.feature.filter.abcmm.data.entity

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

open class BaseFilterDetailFrontItemDiData : BaseClientModuleItemDiData() {
    var title: String? = null
        private set
    var filterType: String? = null
        private set
    var dataList: ArrayList<FilterUnitItemDiData>? = null
        private set
}
