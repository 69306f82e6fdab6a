/*
 * Adds a "recomtype" unit text to the helper's detail info for an item unit when that field is
 * non-empty.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit

fun ClientModuleItemUnit?.getDtlInfo(outerInx: Int?): ReactingLogData.DtlInfo {
    val unit = this
    return with(with(ReactingBuilders.ItemUnitReactHelper) { unit.getDtlInfo(outerInx) }) {

        // A null unit still gets the helper's result, just without this text.
        if (unit != null && !unit.recomtype.isNullOrEmpty()) {
            addUnitText(UnitTextInfo("recomtype", unit.recomtype))
        }

        return@with this
    }
}
