/*
 * Builds the rows of the filter layer from a GlobalFilterLayerData and publishes them through
 * baseItem. loadData adds at most two holders, in order: a title row when layerTitle is valid,
 * then a single filter-tag row when layerList has items. The tag row carries reacting info built
 * from bridgeCallback and logData.
 */
package com.tool.filter.layer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.vm.BaseViewModel
import com.tool.filter.GlobalFilterLayerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FilterTagViewHolder
import unnamed.HolderFactory
import unnamed.HolderFactory.Companion.setReacting
import unnamed.HolderInfo
import unnamed.ReactingBuilders
import unnamed.TitleViewHolder4
import unnamed.isValid

class GlobalLayerFilterViewModel: BaseViewModel() {
    
    var logData: ReactingLogData? = null

    val baseItem = MutableLiveData<ArrayList<HolderInfo>>()

    /**
     * If the title is valid but layerList is null or empty, the result has only the title row. If
     * neither applies, an empty list is still posted, which replaces any earlier rows.
     */
    fun loadData(globalFilterLayerData: GlobalFilterLayerData<*>) {
        viewModelScope.launch {
            val result = ArrayList<HolderInfo>()

            if (globalFilterLayerData.layerTitle.isValid()) {
                val holderInfo = HolderFactory.create(TitleViewHolder4::class.java, globalFilterLayerData.layerTitle)
                result.add(holderInfo)
            }

            if (globalFilterLayerData.layerList.isNullOrEmpty().not()) {
                // The tag holder gets the whole data object, not just layerList, so every tag goes
                // into this one row.
                val holderInfo = HolderFactory.create(FilterTagViewHolder::class.java, globalFilterLayerData)
                result.add(
                    holderInfo.setReacting(
                        ReactingBuilders.createBuilder(
                            bridgeCallback,
                            logData?.tarea_cd,
                            dtlInfo = ReactingLogData.DtlInfo(logData?.tarea_dtl_info?.unit_type)
                        ).get()
                    )
                )
            }
            
            // The list is posted once, after both checks, so observers never see a half-built
            // list.
            withContext(Dispatchers.Main) {
                baseItem.postValue(result)
            }
        }
    }
}
