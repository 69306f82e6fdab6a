package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import unnamed.ReactingBuilders as ReactBuilders

/**
 * 모듈 데이터를 바탕으로 리액팅 로그 빌더를 생성한다.
 */
@StabilityInferred(parameters = 0)
class ReactBridgeHandler(bridgeCallback: ScreenContext) : FragmentBoundBridge(bridgeCallback) {

    private var moduleData: ClientModuleReactDiData? = null

    /**
     * ClientModuleReactDiData의 데이터와 전달인자인 BaseClientModuleItemDiData의 데이터를 합쳐서 리액팅 로그 빌더를 생성.
     *
     * @param data definition of unit and item display info
     * @param dtlInfo detail info of the log
     * @return bridgeCallback이 없으면 null
     */
    fun getReactBuilder(data: BaseClientModuleItemDiData, dtlInfo: ReactingLogData.DtlInfo): ReactBuilders.ReactBuilder? {
        // Copied to a local so the null check smart-casts.
        val callback = bridgeCallback
        if (callback != null) {
            val tarGrp = data.tareaCd
            // Null when setLogData was never called or no entry matches the module's commType.
            val commType: CommType? = CommType.entries.find { it.value == moduleData?.commType }
            var commId: String = moduleData?.commId ?: ""

            //unit_inx가 없을때 data의 unitInx로 대체
            if (dtlInfo.unit_inx.length == 0) {
                // Writes into the caller's dtlInfo; -1 stands in when the item has no unitInx.
                dtlInfo.setUnitIndex(data.unitInx ?: -1)
            }
            //UnitText가 있으면 상세 정보에 추가
            data.unitText?.forEach { item ->
                item?.let { unitText ->
                    dtlInfo.addUnitText(UnitTextInfo(unitText.type ?: "", unitText.value));
                }
            }

            return ReactBuilders.createBuilder(callback, tarGrp, commType, commId, dtlInfo)
                .setABTestInfo(data.abtestInfo)
                .setABTestVersion(data.abtestVer)
                .setABTestKey(data.abtestKey)
        }

        return null
    }

    /**
     * Call before getReactBuilder, otherwise commType is null and commId is empty.
     */
    fun setLogData(logData: ClientModuleReactDiData) {
        moduleData = logData
    }
}
