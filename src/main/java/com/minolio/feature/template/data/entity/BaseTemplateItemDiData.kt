/*
 * Holds the fields common to every template item read by Gson, and subclasses add their own. An
 * item can tell whether it is an endless category tab, and it can pack itself into debug data,
 * serialized back to JSON.
 */
package com.minolio.feature.template.data.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.minolio.feature.template.data.entity.unit.tab.TTabDiData
import unnamed.PmUnitType
import unnamed.TemplateDebugUiData

open class BaseTemplateItemDiData {
    val pageId: String? = null
    val cornrSetId: String? = null
    var unitType: String? = null
    val brandId: String? = null
    val pageSetId: String? = null
    val pageCmptId: String? = null
    val itemType: String? = null
    val dispCtgId: String? = null
    val shppType: String? = null
    val sortType: String? = null
    val apiUrl: String? = null
    val hasNext: String? = null
    @SerializedName("dataType")
    private var _dataType: String? = null
    /**
     * Lowercased on every read, so checks on dataType ignore the JSON's letter case.
     */
    val dataType: String? get() = _dataType?.lowercase()
    var tareaCd: String? = null

    /**
     * True only for a category or department category tab unit that is a TTabDiData with isEndless
     * true.
     */
    fun isCategoryEndless(): Boolean {
        if (unitType == PmUnitType.CATEGORY_TAB.unitType
            || unitType == PmUnitType.DEPT_CATEGORY_TAB.unitType
        ) {
            return (this as? TTabDiData)?.isEndless == true
        }
        return false
    }

    fun toDebugData(): TemplateDebugUiData = TemplateDebugUiData(
        dataType.orEmpty(),
        unitType.orEmpty(),
        Gson().toJson(this),
        tareaCd
    )
}
