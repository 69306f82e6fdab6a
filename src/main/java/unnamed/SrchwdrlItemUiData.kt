/*
 * Pairs a display keyword with its source item. logData is set later and is not part of data-class
 * equality.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.search.result.data.entity.unit.srchwdrl.SrchwdrlItemDiData

/**
 * @param dispKeyword 디스플레이에 표현될 키워드
 */
data class SrchwdrlItemUiData(
    val dispKeyword: String?,
    val origin: SrchwdrlItemDiData
) {
    var logData: ReactingLogData? = null
}
