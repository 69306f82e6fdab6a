/*
 * Search result info item that holds a text and a separate highlight text.
 */
package com.minolio.feature.search.result.data.entity.unit.resultinfounit

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class ResultInfoUnitDiData(
    val text: String?,
    val highlightText: String?
) : BaseClientModuleItemDiData() {
}
