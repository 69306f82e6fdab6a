/*
 * Loads filter detail data from a repository on a background coroutine and reports the tab,
 * section units, loading state and errors through caller callbacks. setProperty should run before
 * loadApi, because until then the request info and filter state are both null. requestApi merges
 * parameters from the filter state and the request info, then collects the repository flow.
 * loadApi maps each Resource status to the callbacks. On success the payload first goes through
 * getValidData, which drops unusable unit items, and then through ActionProcessor, which builds
 * the tab and sections.
 */
package com.minolio.feature.filter.detail.presentation.vm.worker

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData as BaseFilterDetailItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData as FilterDetailDiData
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionProcessor
import unnamed.BridgeCallback
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterDetailLoader2 as FilterDetailRepository
import unnamed.FilterStateBridge as FilterStatus
import unnamed.FilterDetailTabUiData as FilterTab
import unnamed.FilterUnitType
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.Resource
import unnamed.ResourceStatus
import unnamed.SectionInfo
import unnamed.WorkerAction
import unnamed.merge
import unnamed.withContextMain
import unnamed.getDisplayMall

class FilterDetailApiWorker(
    private val repository: FilterDetailRepository,
    private val scope: CoroutineScope,
    workerAction: MutableLiveData<WorkerAction>,
    private val bridgeCallback: BridgeCallback
) {
    /**
     * Set only by setProperty; if it is still null, null is passed to the repository as the
     * request info.
     */
    private var filterDetailInfo: FilterDetailInfo? = null
    private var status: FilterStatus? = null
    /**
     * Wraps the worker-action LiveData; procInit turns validated data into a tab and a section
     * list.
     */
    private val actionProcessor = ActionProcessor(workerAction)

    // Round-trips the data through Gson so that unusable unit items are serialized as null;
    // on any failure the original data is returned unchanged.
    private fun getValidData(data: FilterDetailDiData?): FilterDetailDiData? {
        val validData = try {
            // First pass serializes with a polymorphic adapter keyed on the "unitType" field, with
            // one subtype registered per FilterUnitType entry.
            val json = GsonBuilder()
                .registerTypeAdapterFactory(
                    SsgRuntimeTypeAdapterFactory.of(BaseFilterDetailItemDiData::class.java, "unitType", true).also { f ->
                        FilterUnitType.entries.forEach { u ->
                            f.registerSubtype(u.diClass, u.unitType)
                        }
                    }
                )
                .registerTypeAdapter(FilterUnitItemDiData::class.java, object : JsonSerializer<FilterUnitItemDiData> {
                    // A plain Gson without this serializer, so writing a usable item does not
                    // re-enter this adapter.
                    val gson = Gson()
                    override fun serialize(
                        src: FilterUnitItemDiData?,
                        typeOfSrc: Type?,
                        context: JsonSerializationContext?
                    ): JsonElement {
                        // Null and usable items are written normally, while an unusable item
                        // becomes JSON null and reads back as null.
                        return if (src == null || src.isUsable) {
                            gson.toJsonTree(src, object : TypeToken<FilterUnitItemDiData>() {}.type)
                        } else JsonNull.INSTANCE
                    }
                }).create().toJson(data)

            // Second pass rebuilds the same polymorphic factory without the serializer, so
            // base-typed items deserialize to their concrete subclasses.
            GsonBuilder()
                .registerTypeAdapterFactory(
                    SsgRuntimeTypeAdapterFactory.of(BaseFilterDetailItemDiData::class.java, "unitType", true).also { f ->
                        FilterUnitType.entries.forEach { u ->
                            f.registerSubtype(u.diClass, u.unitType)
                        }
                    }
                )
                .create().fromJson<FilterDetailDiData?>(json, object : TypeToken<FilterDetailDiData>() {}.type)
        } catch (e: Exception) {
            // Any serialization or parsing exception keeps the unfiltered input, including
            // unusable items.
            data
        }
        return validData
    }

    private suspend fun requestApi(onResult: suspend (Resource<FilterDetailDiData?>) -> Unit) {
        // Filter state is read inside withContextMain, while the request info is read on the
        // calling coroutine.
        val statusParams = withContextMain {
            status?.makeParams()
        }
        val filterParams = filterDetailInfo?.makeParams()
        val params = statusParams.merge(filterParams)
        // A null flow from the repository means nothing is collected and no callback fires.
        repository.loadApi(params, bridgeCallback.getDisplayMall(), filterDetailInfo)?.collect {
            onResult(it)
        }
    }

    fun loadApi(
        onSuccessTab: (FilterTab?) -> Unit,
        onSuccessItem: (ArrayList<SectionInfo>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        // Callbacks run in this Default-dispatcher coroutine, so UI updates inside them need their
        // own switch to the main thread.
        scope.launch(Dispatchers.Default) {
            requestApi {
                when(it.status) {
                    ResourceStatus.SUCCESS -> {
                        val validData = getValidData(it.data)
                        val (tab, units) = actionProcessor.procInit(validData)
                        onSuccessTab(tab)
                        onSuccessItem(units)
                        // Loading is switched off only after both success callbacks have returned.
                        onLoading(false)
                    }
                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }
                    ResourceStatus.LOADING -> {
                        // A LOADING resource whose isLoading is false or null changes nothing, so
                        // only SUCCESS or ERROR turns loading off.
                        if(it.isLoading == true) {
                            onLoading(true)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces any earlier values, so the next loadApi call uses the latest request info and
     * state.
     */
    fun setProperty(filterDetailInfo: FilterDetailInfo, status: FilterStatus, logProvider: LogProvider) {
        this.filterDetailInfo = filterDetailInfo
        this.status = status
        actionProcessor.setProperty(logProvider)
    }
}
