/*
 * Contract for a wrapper exposing its ORIGIN value, a selection flag and optional log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * @param ORIGIN 원본 데이터
 */
interface Reactable<ORIGIN> {

    var isSelected: Boolean

    fun getOrigin(): ORIGIN

    var logData: ReactingLogData?
}
