/*
 * Creates a reacting builder for a client module item only when the item has react data and a
 * bridge is present, and returns null otherwise. Before building, it fills the given detail entry
 * with a unit index and the item's unit texts. The builder then gets the search division code and
 * the site number of the bridge's display mall.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

class ClientModuleReactBuilder(_bridgeCallback: ScreenContext?) :
    FragmentBoundBridge(_bridgeCallback) {
    fun getReactBuilder(
        data: BaseClientModuleItemDiData,
        dtlInfo: ReactingLogData.DtlInfo,
    ): ReactingBuilders.ReactBuilder? {
        val react = data.react ?: return null
        bridgeCallback?.let { bridge ->
            val reactBuilder = ReactingBuilders.createBuilder(
                bridge,
                react.tareaCd,
                react.commType.let { type -> CommType.entries.find { it.value == type } },
                react.commId,
                dtlInfo.also {
                    // The unit index is set only when the entry has none; a null or non-numeric
                    // unitInx such as "3a" gives -1.
                    if (it.unit_inx.isEmpty()) {
                        it.setUnitIndex(react.unitInx?.toIntOrNull() ?: -1)
                    }
                    // Texts are appended on every call, null entries are skipped, and a null type
                    // becomes an empty string.
                    data.unitText?.forEach { unitText ->
                        unitText?.let {
                            dtlInfo.addUnitText(UnitTextInfo(it.type ?: "", it.value))
                        }
                    }
                }
            ).setSrchRsvDivCd(react.srchRsvDisCd)
                .setSiteNo(bridge.getDisplayMall().siteNo)
            return reactBuilder
        }
        return null
    }
}
