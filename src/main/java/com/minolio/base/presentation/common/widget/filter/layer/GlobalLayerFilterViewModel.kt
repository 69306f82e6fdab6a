/*
 * Builds the rows of a filter layer from GlobalFilterLayerData and publishes them through
 * baseItem. The list gets a title row when layerTitle passes isValid, and a content row carrying
 * the whole filter data when layerList is non-empty. With neither present, an empty list is still
 * posted. bridgeCallback and logData must be set before loadData, since they are read while the
 * content row's impression log is built.
 */
package com.minolio.base.presentation.common.widget.filter.layer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.base.presentation.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.GlobalFilterLayerData
import unnamed.ReactingBuilders as ImpressionTracker
import unnamed.ListItem
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.isValid

class GlobalLayerFilterViewModel : BaseViewModel() {

    /**
     * A null value gives the content row a null tarea_cd and unit_type and skips setTareaCdOld.
     */
    var logData: LogData? = null

    /**
     * Each loadData call posts a new list that replaces the previous one.
     */
    val baseItem = MutableLiveData<ArrayList<ListItem>>()

    fun loadData(globalFilterLayerData: GlobalFilterLayerData<*>) {
        viewModelScope.launch {
            val items = arrayListOf<ListItem>()
            if (globalFilterLayerData.layerTitle.isValid()) {
                // layer title item
                items.add(ListItem(112, globalFilterLayerData.layerTitle))
            }
            // A null or empty layerList adds no content row, so a valid title with an empty list
            // yields a one-row list.
            globalFilterLayerData.layerList?.takeIf { it.isNotEmpty() }?.let {
                // layer content item
                items.add(
                    ListItem(113, globalFilterLayerData)
                        .setLogData(
                            ImpressionTracker.createBuilder(
                                bridgeCallback,
                                logData?.tarea_cd,
                                dtlInfo = LogData.TareaDtlInfo(logData?.tarea_dtl_info?.unit_type)
                            ).apply {
                                logData?.tarea_cd_old?.let { setTareaCdOld(it) }
                            }.get()
                        )
                )
            }
            withContext(Dispatchers.Main) {
                // postValue queues the list for the main thread, so observers receive it on a
                // later pass rather than within this call.
                baseItem.postValue(items)
            }
        }
    }
}
