/*
 * Builds reacting log builders for module items using the screen context held by the base bridge.
 * setLogData should run first so the builder gets the comm type and id; otherwise they come out
 * null and empty.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

class ReactingBuilderBridge(bridgeCallback: ScreenContext) : FragmentBoundBridge(bridgeCallback) {
    private var logData: ClientModuleReactDiData? = null

    fun getReactBuilder(data: BaseClientModuleItemDiData, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        // Returns null when no screen context is bound.
        return bridgeCallback?.let { activity ->
            var tareaCd = data.tareaCd
            // Matches the stored comm type against the enum values; no match or no log data gives
            // null.
            val commEnum = CommType.entries.firstOrNull { v -> v.value == logData?.commType }
            val grpId = logData?.commId.orEmpty()

            // The unit index is set only if it is not already present, and a missing item index
            // becomes -1.
            if (dtlInfo.unit_inx.isEmpty()) {
                dtlInfo.setUnitIndex(data.unitInx ?: -1)
            }
            // Unit texts are appended to dtlInfo on every call, skipping null entries.
            data.unitText?.forEach { unitText ->
                unitText?.let {
                    dtlInfo.addUnitText(UnitTextInfo(it.type.orEmpty(), it.value))
                }
            }

            ReactingBuilders.createBuilder(activity, tareaCd, commEnum, grpId, dtlInfo)
                .setSiteNo(activity.displayMall.siteNo)
        }
    }

    fun setLogData(logData: ClientModuleReactDiData) {
        this.logData = logData
    }
}
