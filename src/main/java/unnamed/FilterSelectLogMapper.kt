/*
 * Turns each item of a front filter detail into a select-filter holder with reacting log data and
 * appends it to the caller's list. Items for which getSelectFilterUiData returns null are skipped.
 * The log bridge is read through the property reference once per item, so each item uses the
 * bridge's current value. A null bridge or a null builder passes null log data to setReacting.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.item.FilterDetailFrontItemDiData

import java.util.ArrayList
import kotlin.reflect.KProperty0
import unnamed.FilterUnitViewHolder3 as SelectFilterHolder

class FilterSelectLogMapper(private val logProvider: KProperty0<ReactingBridgeHandler?>) {

    private fun addSelectFilterHolder(holderList: ArrayList<HolderInfo>, data: FilterUnitItemDiData) {
        getSelectFilterUiData(data)?.also { selectFilterUiData ->
            ItemViewFactory.create(SelectFilterHolder::class.java, selectFilterUiData).also { holderInfo ->
                val logData: ReactingLogData? = logProvider.get()?.getReactBuilder(data)?.get()
                holderList.add(ItemViewFactory.setReacting(holderInfo, logData))
            }
        }
    }

    /**
     * Adds a select-filter holder with its reacting log for each filter item.
     */
    fun procInit(diData: FilterDetailFrontItemDiData, holderList: ArrayList<HolderInfo>) {
        // A null data list adds nothing to the holder list.
        diData.dataList?.forEach {
            addSelectFilterHolder(holderList, it)
        }
    }
}
