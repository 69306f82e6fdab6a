package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.brand.FilterDetailFrontBrandDiData
import java.util.ArrayList
import kotlin.reflect.KProperty0

/**
 * Builds the holders of the brand section of the filter detail front: one select-filter holder
 * per brand, each with its reacting log.
 */
class FilterBrandProcessor(private val logProvider: KProperty0<ReactingBridgeHandler?>) {

    private fun addBrandHolder(holderList: ArrayList<HolderInfo>, data: FilterUnitItemDiData) {
        // A brand that maps to no select-filter UI data gets no holder.
        getSelectFilterUiData(data)?.let { uiData ->
            val holderInfo = ItemViewFactory.create(FilterUnitViewHolder3::class.java, uiData)
            holderList.add(ItemViewFactory.setReacting(holderInfo, logProvider.get()?.getReactBuilder(data)?.get()))
        }
    }

    fun procInit(diData: FilterDetailFrontBrandDiData, holderList: ArrayList<HolderInfo>) {
        // A null dataList adds nothing; holders follow the brand order.
        diData.dataList?.forEach { addBrandHolder(holderList, it) }
    }
}
