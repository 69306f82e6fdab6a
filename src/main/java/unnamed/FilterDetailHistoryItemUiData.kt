package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class FilterDetailHistoryItemUiData(
    val origin: FilterUnitItemDiData
) {
    /**
     * Set after construction. As a body property it is left out of equals and hashCode.
     */
    var logData: ReactingLogData? = null
}
