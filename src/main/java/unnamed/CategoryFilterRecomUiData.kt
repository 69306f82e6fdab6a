/*
 * Holds two filter units and an ordered list of filter units as UI data; it never reacts to status
 * changes, since onChangeStatusData returns false.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import java.util.LinkedList

data class CategoryFilterRecomUiData(val recomOrigin:FilterUnitItemDiData
                                     , val targetOrigin:FilterUnitItemDiData,
                                     val pathList:LinkedList<FilterUnitItemDiData>
): BaseStatusHandler() {
    override fun onChangeStatusData(status: FilterStateBridge): Boolean {
        return false
    }

}
