/*
 * Runs the filter-detail API request on a coroutine and hands each result to the caller's
 * callbacks. setProperty stores the request info, the status and the log provider; requestApi
 * later reads the first two to build merged params, so setProperty should be called before
 * loadApi, otherwise both param sources are null. On success the processor first initializes from
 * the raw response, then yields the tab UI data, then builds screen data from a copy in which
 * unusable filter unit items have been nulled by a Gson serialize/deserialize round trip. Loading
 * results only switch the loading callback, and error results report the error and clear loading.
 */
package com.minolio.feature.filter.detail.client.presentation.vm.worker

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import java.lang.reflect.Type
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult
import unnamed.BridgeCallback
import unnamed.FilterDetailDataSource
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterDetailProcessor2 as FilterDetailProcessor
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterDetailTabUiData
import unnamed.LayoutModuleState
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.RequestParamsMerger
import unnamed.ResourceStatus
import unnamed.UnitType
import unnamed.getFilterDetailClientTabUiData
import unnamed.withContextMain
import unnamed.getDisplayMall

internal class FilterDetailClientApiWorker(
    private val repository: FilterDetailDataSource,
    private val scope: CoroutineScope,
    workerAction: MutableLiveData<LayoutModuleState>,
    private val bridgeCallback: BridgeCallback
) {
    private var filterDetailInfo: FilterDetailInfo? = null
    private var status: FilterDetailStatus? = null
    /**
     * Built once per worker from workerAction and the tab mapping function; its log provider
     * arrives later through setProperty.
     */
    private val processor = FilterDetailProcessor(workerAction, ::getFilterDetailClientTabUiData)

    /**
     * The subclass captures the generic FilterDetailDiData type, so Gson gets a full Type from
     * .type when deserializing.
     */
    class FilterDetailTypeToken : TypeToken<FilterDetailDiData>()

    /** Data validation: drops unusable filter unit items by round-tripping the data through JSON */
    private fun getValidData(data: FilterDetailDiData?): FilterDetailDiData? {
        return try {
            // The writer Gson resolves BaseClientModuleItemDiData subtypes by the "unitType" field
            // and uses UnitItemSerializer, which writes unusable unit items as JSON null.
            val gson = GsonBuilder()
                .registerTypeAdapterFactory(SsgRuntimeTypeAdapterFactory.of(BaseClientModuleItemDiData::class.java, "unitType", true).apply {
                    UnitType.entries.forEach {
                        registerSubtype(it.diClass, it.unitType)
                    }
                })
                .registerTypeAdapter(FilterUnitItemDiData::class.java, UnitItemSerializer())
                .create()
            val tempJson = gson.toJson(data)
            // The reader Gson has the same subtype mapping but no UnitItemSerializer, so unit
            // items are read back by default reflection and the ones nulled on write are not
            // restored.
            val tempGson = GsonBuilder()
                .registerTypeAdapterFactory(SsgRuntimeTypeAdapterFactory.of(BaseClientModuleItemDiData::class.java, "unitType", true).apply {
                    UnitType.entries.forEach {
                        registerSubtype(it.diClass, it.unitType)
                    }
                })
                .create()
            // Returns a new object and leaves data untouched; a null data serializes to "null" and
            // reads back as null.
            val tempObj = tempGson.fromJson<FilterDetailDiData>(tempJson, FilterDetailTypeToken().type)
            tempObj
        } catch (e: Exception) {
            // Falls back to the original data if the round trip fails
            data
        }
    }

    private class UnitItemTypeToken : TypeToken<FilterUnitItemDiData>()

    private class UnitItemSerializer : JsonSerializer<FilterUnitItemDiData> {
        /**
         * A separate plain Gson is used instead of the context, because serializing the same type
         * through the context would call this serializer again.
         */
        val gson = Gson()
        override fun serialize(
            src: FilterUnitItemDiData?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            src?.let {
                return if (it.isUsable) {
                    gson.toJsonTree(src, UnitItemTypeToken().type)
                } else {
                    JsonNull.INSTANCE
                }
            }
            // Reached only when src is null, and then the result is JsonNull.
            return gson.toJsonTree(src, UnitItemTypeToken().type)
        }
    }

    private suspend fun requestApi(onResult: suspend (ApiResult<FilterDetailDiData>) -> Unit) {
        // The status params are fetched inside withContextMain, while the request-info params are
        // read on the calling dispatcher.
        val merge = RequestParamsMerger.merge(
            withContextMain { status?.makeParams() },
            filterDetailInfo?.makeParams()
        )
        // collect suspends until the flow completes and passes every emission to onResult in
        // order.
        repository.loadApi(
            merge,
            bridgeCallback.getDisplayMall(),
            filterDetailInfo
        ).collect { onResult(it) }
    }

    fun loadApi(
        onSuccessTab: (FilterDetailTabUiData) -> Unit,
        onSuccessItem: (HashMap<String, FilterDetailScreenDiData>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit,
    ) {
        // Every callback runs on a Default-dispatcher thread, not on the main thread.
        scope.launch(Dispatchers.Default) {
            requestApi {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // procInit must run before procTab and procScreen; when procTab returns
                        // null, onSuccessTab is skipped.
                        processor.procInit(it.data)
                        processor.procTab(it.data)?.let(onSuccessTab)
                        onSuccessItem(processor.procScreen( getValidData(it.data)))
                        onLoading(false)
                    }
                    ResourceStatus.LOADING -> {
                        // isLoading is nullable, and only an explicit true shows loading; a
                        // LOADING result with false or null does nothing.
                        if(it.isLoading == true) onLoading(true)
                    }
                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }
                }
            }
        }
    }

    /**
     * This only replaces the stored values; the next loadApi picks them up.
     */
    fun setProperty(filterDetailInfo: FilterDetailInfo, status: FilterDetailStatus, logProvider: LogProvider){
        this.filterDetailInfo = filterDetailInfo
        this.status = status
        processor.setLogProvider(logProvider)
    }
}
