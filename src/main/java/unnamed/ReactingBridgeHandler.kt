/*
 * Builds reacting-log builders for filter items from a screen context and stored module log data.
 * The filter item is turned into a "text" detail info, and its unit texts are appended. That info
 * is combined with the area code, comm type and comm id from the stored log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.ReactingBuilders.ReactBuilder as ReactingBuilder
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemUnitTextDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

class ReactingBridgeHandler(bridgeCallback: ScreenContext) : FragmentBoundBridge(bridgeCallback) {
    /**
     * Stays null until setLogData is called. A builder made before then gets a null area code, no
     * comm type and an empty comm id.
     */
    private var logData: ClientModuleReactDiData? = null

    fun setLogData(logData: ClientModuleReactDiData) {
        this.logData = logData
    }

    /**
     * By default uses the item's own unitText. Callers may pass a different list to log other unit
     * texts.
     */
    fun getReactBuilder(
        data: FilterUnitItemDiData?,
        unitTextData: List<BaseClientModuleItemUnitTextDiData?>? = data?.unitText,
    ): ReactingBuilder? {
        if (data == null) return null
        val dtlInfo = data.getDtlInfo("text")
        // Null entries are skipped, and a null type is logged as "".
        unitTextData?.forEach { it?.run { dtlInfo.addUnitText(UnitTextInfo(this.type ?: "", this.value)) } }
        return getReactBuilder(dtlInfo)
    }

    fun getReactBuilder(dtlInfo: ReactingLogData.DtlInfo): ReactingBuilder? {
        // Returns null when there is no bridge callback.
        return bridgeCallback?.run {
            ReactingBuilders.createBuilder(
                this,
                logData?.tareaCd,
                CommType.entries.find { it.value == logData?.commType },
                logData?.commId ?: "",
                dtlInfo
            )
        }
    }
}
