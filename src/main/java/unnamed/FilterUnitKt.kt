/*
 * Builds log payloads for a filter unit. The detail info carries the unit's key, value and name as
 * unit texts, and a filter_yn text is "Y" only when a filter state or a filter manager reports the
 * unit as selected. The unit also converts to a FilInfo tagged "srfil".
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import unnamed.FilterInfo as FilInfo

fun FilterUnitItemDiData.getDtlInfo(unitType: String): ReactingLogData.DtlInfo {
    return ReactingLogData.DtlInfo(unitType, "", modelInfo).setUnitTexts(unitTexts)
}

fun FilterUnitItemDiData.getSelectionUnitText(status: FilterStateBridge?): UnitTextInfo {
    // A null status and a false answer both give "N", so a missing state reads as not selected.
    val filterYN = when (status?.isSelectedFilter(this)) {
        true -> "Y"
        else -> "N"
    }

    return UnitTextInfo("filter_yn", filterYN)
}

/**
 * Builds a new list on each access, always in the order key, value, name.
 */
val FilterUnitItemDiData.unitTexts: java.util.ArrayList<UnitTextInfo>
    get() {
        return arrayListOf<UnitTextInfo>().apply {
            add(UnitTextInfo("filter_key", key))
            add(UnitTextInfo("filter_value", value))
            add(UnitTextInfo("filter_name", name))
        }
    }

fun FilterUnitItemDiData.toFilInfo(): FilInfo {
    return FilInfo("srfil", name, key, value)
}

/**
 * Same rule as the FilterStateBridge overload, asked of a FilterManager instead.
 */
fun FilterUnitItemDiData.getSelectionUnitText(filterManager: FilterManager?): UnitTextInfo {
    val filterYN = when (filterManager?.isSelectedFilter(this)) {
        true -> "Y"
        else -> "N"
    }

    return UnitTextInfo("filter_yn", filterYN)
}
