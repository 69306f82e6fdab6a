/*
 * Wraps a search-relation item for display. logData is outside the constructor, so equality and
 * copy ignore it.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.search.result.data.entity.unit.srchrelation.SrchRelationItemDiData

@StabilityInferred(parameters = 0)
data class SrchRelationItemUiData(val origin: SrchRelationItemDiData) {
    var logData: ReactingLogData? = null
}
