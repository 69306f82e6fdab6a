/*
 * Loads data for the comparison chart through two loaders, a local one and an API one, which share
 * one CompareChartBuilder and the same item list. loadInit starts both at once. Each loader's
 * result is a pair: its first part is added to the row headers, and its second part goes to
 * addHolderInfoList under sectionKey. Row headers build up across results, in the order they
 * arrive.
 */
package com.minolio.itemcompare.chart.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import unnamed.CompareChartBuilder
import unnamed.HolderInfo
import unnamed.ItemCompareChartLoader
import unnamed.ItemCompareItemViewRepository
import unnamed.ItemUnitLoader
import unnamed.ScreenContext
import unnamed.TaskCanceller
import unnamed.withContextMain

class ItemCompareChartViewModel(
    private val repository       : ItemCompareItemViewRepository,
    itemList                     : ArrayList<ItemUnit>,
    bridgeCallback               : ScreenContext,
) : GlobalViewModel(bridgeCallback) {

    internal val _rowHeaderLiveData                  = MutableLiveData<ArrayList<HolderInfo>>()
    val rowHeaderLiveData: LiveData<ArrayList<HolderInfo>>
        get() = _rowHeaderLiveData

    private val process          = CompareChartBuilder()

    private val localWorker      = ItemCompareChartLoader(viewModelScope, process, itemList)

    private val apiWorker        = ItemUnitLoader(
        repository        = repository,
        scope             = viewModelScope,
        procItem          = process,
        itemList          = itemList,
        bridgeCallback    = bridgeCallback
    )

    internal var sectionKey      = 0

    override val iRepository: TaskCanceller get() {
        return repository
    }

    override fun loadInit() {
        localWorker.loadInit { pair ->
            processVM {
                withContextMain {
                    // LiveData.value may only be set on the main thread, so this call is wrapped
                    // in withContextMain.
                    _rowHeaderLiveData.value = getRowHeaderList(pair.first)
                }
                // Runs after the header update inside the same processVM block.
                addHolderInfoList(pair.second, sectionKey)
            }
        }
        apiWorker.loadInit(
            onSuccess = { pair ->
                processVM {
                    withContextMain {
                        _rowHeaderLiveData.value = getRowHeaderList(pair.first)
                    }
                    addHolderInfoList(pair.second, sectionKey)
                }
            },
            onError  = {}
        )
    }

    override fun loadApi() {

    }

    /**
     * Copies the current headers and adds the new ones: 2 existing plus 3 new gives 5. The result
     * is a fresh list each time, so observers receive a new reference. If the LiveData has no
     * value yet, the copy starts empty.
     */
    internal fun getRowHeaderList(dataList: ArrayList<HolderInfo>): ArrayList<HolderInfo> {
        val list = ArrayList(_rowHeaderLiveData.value ?: emptyList())
        list.addAll(dataList)
        return list
    }
}
