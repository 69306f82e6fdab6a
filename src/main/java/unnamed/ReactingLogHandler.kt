/*
 * Builds reacting logs from a module's reacting data and the current filter state and sends them.
 * setLogData must run first: it stores the module data and prepares one pending log.
 * getReactBuilder and setTrackingParams read that stored module data for per-item builders and
 * tracking values. sendCompleteLog adds filter info to the pending log, sends it once and clears
 * it.
 */
package unnamed

import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import unnamed.FragmentBoundBridge as BaseReactingBridge
import unnamed.ScreenContext as ReactingBridgeCallback

// 모듈 리액팅 정보와 필터 정보를 담아 리액팅 로그를 만들고 전송
class ReactingLogHandler(
    private val filterManager: FilterManager, bridgeCallback: ReactingBridgeCallback

) : BaseReactingBridge(bridgeCallback) {
    /**
     * Read later by getReactBuilder and setTrackingParams; null until setLogData runs.
     */
    private var moduleData: ClientModuleReactDiData? = null
    /**
     * Pending log for sendCompleteLog; null before setLogData and after each send.
     */
    private var logData: ReactingLogData? = null

    // 아이템 데이터와 모듈 리액팅 정보로 리액팅 로그 빌더 생성
    fun getReactBuilder(data: BaseClientModuleItemDiData, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        // Returns null when there is no bridge callback.
        return bridgeCallback?.let { callback ->
            ReactingBuilders.createBuilder(
                callback,
                data.tareaCd,
                CommType.entries.firstOrNull { it.value == moduleData?.commType },
                moduleData?.commId.orEmpty(),
                dtlInfo.apply {
                    // Item values only fill gaps, so fields already set on dtlInfo win; an item
                    // without an index gives -1.
                    if (unit_inx.isEmpty()) {
                        setUnitIndex(data.unitInx ?: -1)
                    }
                    if (unit_id.isNullOrEmpty()) {
                        unit_id = data.unitId
                    }
                    // Null unit text entries are skipped.
                    data.unitText?.forEach { unitText ->
                        if (unitText != null) {
                            addUnitText(UnitTextInfo(unitText.type.orEmpty(), unitText.value))
                        }
                    }
                }
            ).setSiteNo(callback.displayMall.siteNo)
                .setSrchRsvDivCd(moduleData?.srchRsvDisCd)
                .setABTestInfo(data.abtestInfo)
                .setABTestVersion(data.abtestVer)
                .setABTestKey(data.abtestKey)
        }
    }

    fun sendCompleteLog() {
        this.logData?.let {
            // Filter info is attached at send time, so it reflects filters as they are when the
            // log is sent.
            it.tarea_dtl_info?.addFilInfos(filterManager.makeReactingFilInfo())
            sendReacting(
                "t00120", this.logData, arrayOf<UnitTextInfo>(), brazeLogData = BrazeLogData("상품검색", null)
            )
            // Cleared so a repeated call sends nothing until setLogData builds a new log.
            this.logData = null
        }
    }

    fun setLogData(logData: ClientModuleReactDiData) {
        this.moduleData = logData
        // Null when there is no bridge callback, which makes sendCompleteLog a no-op.
        this.logData = bridgeCallback?.run {
            ReactingBuilders.createBuilder(
                this, logData.tareaCd, CommType.entries.firstOrNull { it.value == logData.commType }, logData.commId, ReactingLogData.DtlInfo("text").apply {
                    unit_inx = logData.unitInx.orEmpty()
                    logData.unitText?.let {
                        it.forEach { unitText -> addUnitText(UnitTextInfo(unitText.type.orEmpty(), unitText.value)) }
                    }
                }
            ).let { builder ->
                builder.setSiteNo(displayMall.siteNo)
                builder.setSrchRsvDivCd(logData.srchRsvDisCd)
                builder.get()
            }
        }
    }

    fun setTrackingParams(params: TrackingParam) {
        // Code "30" marks a failed search as "Y"; any other value, including no module data, sets
        // the flag to null.
        params.searchFail = if (this.moduleData?.srchRsvDisCd == "30") "Y" else null
        // The query is replaced only by a non-empty commId; otherwise the existing query is kept.
        this.moduleData?.commId?.let {
            if (it.isNotEmpty()) {
                params.query = it
            }
        }
    }
}
