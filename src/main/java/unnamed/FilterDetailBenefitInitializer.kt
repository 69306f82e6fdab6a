/*
 * Turns filter detail benefit data into list entries: each item that converts to select-filter UI
 * data becomes a FilterUnitViewHolder3 entry with reacting data attached, appended to holderList
 * in order.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.filter.detail.front.data.entity.unit.benefit.FilterDetailFrontBenefitDiData
import unnamed.ItemViewFactory as HolderInfoFactory
import kotlin.reflect.KProperty0

@StabilityInferred(parameters = 0)
class FilterDetailBenefitInitializer(private val logProvider: KProperty0<ReactingBridgeHandler?>) {

    fun procInit(diData: FilterDetailFrontBenefitDiData, holderList: ArrayList<HolderInfo>) {
        diData.dataList?.forEach { filterUnitItem ->
            val selectFilterUiData = getSelectFilterUiData(filterUnitItem) ?: return@forEach
            val holderInfo = HolderInfoFactory.create(FilterUnitViewHolder3::class.java, selectFilterUiData)
            holderList.add(HolderInfoFactory.setReacting(holderInfo, logProvider.get()?.getReactBuilder(filterUnitItem)?.get()))
        }
    }
}
