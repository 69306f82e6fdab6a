/*
 * Wraps a client module item, copying its unit type and its cached flag (false when absent) at
 * construction; only origin takes part in equals and hashCode.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

@StabilityInferred(parameters = 0)
data class ClientModuleUnitInfo(
    val origin: BaseClientModuleItemDiData
) {
    val unitType: String? = origin.unitType
    var useAnimation: Boolean = false
    val cachedUnit: Boolean = origin.cachedUnit ?: false
    var assignedItemId: String? = null
}
