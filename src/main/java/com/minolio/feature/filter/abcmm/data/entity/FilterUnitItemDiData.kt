/*
 * Models one selectable filter option, possibly nested through childList, with key-value identity
 * plus display, color, category and price data. Raw useYn and attribute strings stay private
 * behind the derived isUsable flag and FilterAttribute enum, and copy clones the whole tree.
 */
package com.minolio.feature.filter.abcmm.data.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemUnitTextDiData
import unnamed.SelectableFilter
import unnamed.isTrueY

/**
 * Key and value pass to the base unit, the overridden parameters fulfil SelectableFilter, and the
 * serialized name maps the JSON attribute field onto the private _attribute.
 */
class FilterUnitItemDiData(
    key: String?,
    value: String?,
    override val displayType: String?,
    override val filterType: String?,
    override var name: String?,
    override val parentValue: String?,
    override val childList: ArrayList<FilterUnitItemDiData>?,
    override var subKey: ArrayList<BaseFilterUnitItemDiData>?,
    private val useYn: String?,
    @SerializedName("attribute") private val _attribute: String?,
    val noHistory: Boolean?,
    val defaultSelect: Boolean?,
    val keepFiltering: Boolean?,
    val joinSubFilter: Boolean?,
    val hasInherit: Boolean?,
    val searchHeaderKeepFilter: KeepFilterHeaderInfoDiData?,
    val itemCount: String?,
    val unitInx: Int?,
    val modelInfo: String?,
    var badgeText: String?,
    var unitText: List<BaseClientModuleItemUnitTextDiData>?
) : BaseFilterUnitItemDiData(key, value), SelectableFilter {
    /**
     * Body properties start null, and the class never assigns them, so only reflective field
     * writes such as Gson's can fill them.
     */
    var DctgId: String? = null
        private set
    var MctgId: String? = null
        private set
    var SctgId: String? = null
        private set
    var colorCd: String? = null
        private set
    var colorImgUrl: String? = null
        private set
    var dispCtgId: String? = null
        private set
    var dispCtgLvl: String? = null
        private set
    var frontOffImgUrl: String? = null
        private set
    var frontOnImgUrl: String? = null
        private set
    var hasChild: String? = null
        private set
    var helpMsg1: String? = null
        private set
    var helpMsg2: String? = null
        private set
    var isBorderWhite: Boolean? = null
        private set
    var isColorSection: Boolean? = null
        private set
    var maxPrc: Int? = null
        private set
    var minPrc: Int? = null
        private set
    var mySizeYn: String? = null
        private set
    var offBgColor: String? = null
        private set
    var offLineColor: String? = null
        private set
    var offTextColor: String? = null
        private set
    var onBgColor: String? = null
        private set
    var onLineColor: String? = null
        private set
    var onTextColor: String? = null
        private set
    var priorDispCtgId: String? = null
        private set
    var recomYn: String? = null
        private set
    var title: String? = null
        private set

    val isUsable: Boolean
        get() {
            // A null or empty useYn falls through to true; any other string is judged by isTrueY.
            return useYn?.takeIf { it.isNotEmpty() }
                ?.let { it.isTrueY() } ?: true
        }

    override val attribute: FilterAttribute
        get() = if (_attribute == FilterAttribute.ARRAY.name.lowercase()) FilterAttribute.ARRAY else FilterAttribute.UNIQUE

    enum class FilterAttribute {
        UNIQUE,
        ARRAY
    }

    // Deep copy through a JSON round trip.
    override fun copy(): FilterUnitItemDiData {
        // The round trip skips the computed attribute getter but keeps _attribute under its
        // "attribute" name, and the copy's lists and nested units are new objects, so edits to
        // them leave the original untouched.
        val gson = Gson()
        val jsonStr = gson.toJson(this)
        // The TypeToken fixes the result type so the override can return the subclass.
        return gson.fromJson<FilterUnitItemDiData>(jsonStr, object : TypeToken<FilterUnitItemDiData>() {}.type)
    }
}
