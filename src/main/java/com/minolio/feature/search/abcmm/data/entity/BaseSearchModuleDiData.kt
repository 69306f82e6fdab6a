/*
 * Base for search module data: onAfterParsed copies the isTrueY result of metaYn onto every item
 * in dataList, then runs that item's own onAfterParsed.
 */
package com.minolio.feature.search.abcmm.data.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import unnamed.isTrueY

@StabilityInferred(parameters = 0)
abstract class BaseSearchModuleDiData {
    var metaYn: String? = null
        private set

    var dataList: ArrayList<out BaseClientModuleItemDiData>? = null
        private set

    open fun onAfterParsed() {
        // Does nothing when dataList is null.
        dataList?.forEach {
            it.isMetaData = metaYn.isTrueY()
            it.onAfterParsed()
        }
    }
}
