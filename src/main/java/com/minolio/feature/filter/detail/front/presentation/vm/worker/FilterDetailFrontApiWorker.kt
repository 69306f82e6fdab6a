/*
 * Fetches the front filter-detail data and turns it into tab, section, loading and error
 * callbacks. setProperty stores the request info and filter state, and requestApi merges their
 * parameters for the loader. Each result the loader emits reaches loadApi through ResultCollector.
 * On success the payload is cloned through a Gson round trip that drops unusable filter units,
 * then handed to FilterDetailFrontLogic, whose pair feeds the tab and item callbacks.
 */
package com.minolio.feature.filter.detail.front.presentation.vm.worker

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult
import unnamed.BridgeCallback
import unnamed.FilterDetailFrontLogic
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterDetailLoader2
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterDetailTabUiData
import unnamed.LayoutModuleState
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.RequestParamsMerger as RequestParamsUtil
import unnamed.ResourceStatus
import unnamed.SectionInfo
import unnamed.FilterUnitType as UnitType
import unnamed.withContextMain

class FilterDetailFrontApiWorker(repository: FilterDetailLoader2, scope: CoroutineScope, workerAction: MutableLiveData<LayoutModuleState>, bridgeCallback: BridgeCallback) {
    private val repository: FilterDetailLoader2 = repository
    private val scope: CoroutineScope = scope
    private val bridgeCallback: BridgeCallback = bridgeCallback
    /**
     * Both stay null until setProperty runs; requestApi would then pass null for each parameter
     * source to merge, so setProperty is expected before loadApi.
     */
    private var filterDetailInfo: FilterDetailInfo? = null
    private var status: FilterDetailStatus? = null

    private val actionHandler: FilterDetailFrontLogic = FilterDetailFrontLogic(workerAction)

    // Copies the data through a JSON round trip; filter units that are not usable are written as null.
    fun cloneData(data: FilterDetailFrontDiData?): FilterDetailFrontDiData? {
        try {
            val gsonBuilder = GsonBuilder()
            // The writing Gson registers one subtype per UnitType entry under the unitType label,
            // so each item is written with its concrete class.
            SsgRuntimeTypeAdapterFactory.of(BaseFilterDetailFrontItemDiData::class.java, "unitType", true).apply {
                UnitType.entries.forEach {
                    registerSubtype(it.diClass, it.unitType)
                }
            }.also {
                val json = gsonBuilder.registerTypeAdapterFactory(it)
                    .registerTypeAdapter(FilterUnitItemDiData::class.java, FilterUnitItemSerializer())
                    .create()
                    .toJson(data)

                // A fresh factory is built for reading, and this Gson has no
                // FilterUnitItemSerializer, so units written as null come back as null.
                val cloneBuilder = GsonBuilder()
                SsgRuntimeTypeAdapterFactory.of(BaseFilterDetailFrontItemDiData::class.java, "unitType", true).apply {
                    UnitType.entries.forEach {
                        registerSubtype(it.diClass, it.unitType)
                    }
                }.also { inner ->
                    return cloneBuilder.registerTypeAdapterFactory(inner)
                        .create()
                        .fromJson(json, FilterDetailFrontDiDataTypeToken().type)
                }
            }
        } catch (_: Exception) {
            // ignore
        }

        // Reached only when writing or parsing throws, and the caller then gets the original,
        // uncloned instance. A null input does not reach this line: it round-trips to null through
        // the JSON text null.
        return data
    }

    suspend fun requestApi(onResult: suspend ((ApiResult<FilterDetailFrontDiData>) -> Unit)) {
        RequestParamsUtil.merge(withContextMain { status?.makeParams() }, filterDetailInfo?.makeParams()).also {
            // If the loader returns no flow, nothing is collected and onResult is never called.
            repository.loadApi(it, bridgeCallback.displayMall, filterDetailInfo)?.collect(ResultCollector(onResult))
        }
    }

    fun loadApi(
        onSuccessTab: ((FilterDetailTabUiData?) -> Unit),
        onSuccessItem: ((ArrayList<SectionInfo>?) -> Unit),
        onLoading: ((Boolean) -> Unit),
        onError: (() -> Unit)
    ) {
        // The callbacks run from this coroutine, and nothing here switches them to the main
        // thread.
        scope.launch(Dispatchers.Default) {
            requestApi {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // procInit returns a pair: first feeds the tab callback, second the
                        // section list.
                        cloneData(it.data).also { data ->
                            actionHandler.procInit(data).also { pair ->
                                onSuccessTab.invoke(pair.first)
                                onSuccessItem.invoke(pair.second)
                            }
                        }

                        onLoading.invoke(false)
                    }

                    ResourceStatus.LOADING -> {
                        // Only an explicit true shows loading, while false or null is ignored, so
                        // loading is hidden only by SUCCESS or ERROR.
                        if (it.isLoading == true) {
                            onLoading.invoke(true)
                        }
                    }

                    ResourceStatus.ERROR -> {
                        onError.invoke()
                        onLoading.invoke(false)
                    }
                }
            }
        }
    }

    fun setProperty(
        filterDetailInfo: FilterDetailInfo,
        status: FilterDetailStatus,
        logProvider: LogProvider
    ) {
        this.filterDetailInfo = filterDetailInfo
        this.status = status
        actionHandler.setProperty(logProvider)
    }
}
