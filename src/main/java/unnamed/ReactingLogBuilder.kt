/*
 * Builds a ReactingLogData by passing the stored ScreenContext, the area code and a DtlInfo of
 * unit type and optional id to the builder factory.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ReactingBuilders as ReactBuilderFactory

class ReactingLogBuilder(private val bridgeCallback: ScreenContext) {
    // 리엑팅 로그 데이터 생성
    fun getReactingBuilderData(tareaCd: String, unitType: String, unitId: String? = null): ReactingLogData {
      return ReactBuilderFactory.createBuilder(bridgeCallback, tareaCd, dtlInfo = ReactingLogData.DtlInfo(unitType, unitId)).get()
    }
}
