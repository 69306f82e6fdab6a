/*
 * Holds a banner item's title with its source data; logData is declared outside the constructor,
 * so equals, hashCode and copy ignore it.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.search.aipick.data.entity.unit.quickhoribanner.QuickHoriBannerItemDiData

@StabilityInferred(parameters = 0)
data class QuickHoriBannerItemUiData(
    val title: String,
    val origin: QuickHoriBannerItemDiData,
) {
    var logData: ReactingLogData? = null
}
