/*
 * Loads filter-detail brand data through a repository flow on a background coroutine and passes
 * the results to callbacks for the tab, the screen item map, the loading state and errors.
 * setProperty must run before loadApi, because it stores the request info and filter status that
 * requestApi turns into merged request parameters; otherwise both stay null when the parameters
 * are merged. On success, the processor's init and tab steps get the raw response. The screen step
 * gets a copy that has been serialized and parsed again with Gson so that unusable filter items
 * become null. The processor is built from the shared LiveData and gets its log provider in
 * setProperty.
 */
package com.minolio.feature.filter.detail.brand.presentation.vm.worker

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult
import unnamed.BridgeCallback
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterDetailLoader
import unnamed.FilterDetailProcessor2
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterDetailTabUiData
import unnamed.FilterUnitType
import unnamed.LayoutModuleState
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.RequestParamsMerger
import unnamed.ResourceStatus
import unnamed.withContextMain
import unnamed.getDisplayMall

/**
 * 전시 API 호출 및 데이터 처리를 담당하는 Worker 클래스
 */
class FilterDetailBrandFrontApiWorker(
    private val repository: FilterDetailLoader,
    private val scope: CoroutineScope,
    workerAction: MutableLiveData<LayoutModuleState>,
    private val bridgeCallback: BridgeCallback
) {
    private val dataProcessor = FilterDetailProcessor2(workerAction)

    private var filterDetailInfo: FilterDetailInfo? = null
    private var status: FilterDetailStatus? = null

    /**
     * Subclass that captures the FilterDetailDiData type, used by fromJson in getValidData.
     */
    class FilterDetailDataTypeToken : TypeToken<FilterDetailDiData>()

    // FilterUnitItemDiData의 isUsable이 false 일 경우에는 파싱 전에 null로 전환
    internal class UsableItemSerializer : JsonSerializer<FilterUnitItemDiData> {
        /**
         * This plain Gson does not have this serializer registered, so serializing a usable item
         * here does not call serialize again.
         */
        val gson: Gson = Gson()

        override fun serialize(
            src: FilterUnitItemDiData?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // An unusable item is written as JSON null. A null src falls through to toJsonTree,
            // which also gives JsonNull.
            if (src != null && !src.isUsable) return JsonNull.INSTANCE
            return gson.toJsonTree(src, object : TypeToken<FilterUnitItemDiData>() {}.type)
        }
    }

    // DI Data Item 유효성 체크
    fun getValidData(repoFrontResultData: FilterDetailDiData): FilterDetailDiData {
        // Starts as the input, so if the round trip throws, the unfiltered data is returned
        // unchanged.
        var validClientModuleData = repoFrontResultData

        try {
            // Maps each FilterUnitType's unitType string to its diClass through the "unitType"
            // field, so each item keeps its concrete subtype.
            val unitItemRuntimeType = SsgRuntimeTypeAdapterFactory
                .of(BaseClientModuleItemDiData::class.java, "unitType", true).apply {
                    for (unit in FilterUnitType.entries) {
                        registerSubtype(unit.diClass, unit.unitType)
                    }
                }

            // Serializes with UsableItemSerializer, so every FilterUnitItemDiData whose isUsable
            // is false is already null in this JSON.
            val json = GsonBuilder().registerTypeAdapterFactory(unitItemRuntimeType)
                .registerTypeAdapter(
                    FilterUnitItemDiData::class.java,
                    UsableItemSerializer()
                )
                .create()
                .toJson(repoFrontResultData)

            val unitItemRuntimeType2 = SsgRuntimeTypeAdapterFactory
                .of(BaseClientModuleItemDiData::class.java, "unitType", true).apply {
                    for (unit in FilterUnitType.entries) {
                        registerSubtype(unit.diClass, unit.unitType)
                    }
                }

            // Parsing the JSON back builds a new object in which the unusable items are null and
            // every other item is rebuilt with its registered subtype.
            validClientModuleData = GsonBuilder()
                .registerTypeAdapterFactory(unitItemRuntimeType2)
                .create()
                .fromJson(
                    json,
                    FilterDetailDataTypeToken().type
                )
        } catch (_: Exception) {
        }

        return validClientModuleData
    }

    private suspend fun requestApi(onResult: suspend (ApiResult<FilterDetailDiData>) -> Unit) {
        // The status params are read on the main dispatcher, while extParams is built on the
        // thread running the caller.
        val statusParams = withContextMain { status?.makeParams() }
        val extParams = filterDetailInfo?.makeParams()

        val params = RequestParamsMerger.merge(statusParams, extParams)

        // If loadApi returns null, onResult never runs, so none of the success, loading or error
        // callbacks fire.
        repository.loadApi(params, bridgeCallback.getDisplayMall(), filterDetailInfo)
            ?.collect {
                onResult(it)
            }
    }

    /**
     *  api 호출 및 bind 데이터 연결
     */
    fun loadApi(
        onSuccessTab: (FilterDetailTabUiData) -> Unit,
        onSuccessItem: (HashMap<String, FilterDetailScreenDiData>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        // Callbacks run in this Default-dispatcher coroutine, so any UI work in them must switch
        // threads itself.
        scope.launch(Dispatchers.Default) {
            requestApi { data ->
                when (data.status) {
                    ResourceStatus.SUCCESS -> {
                        // procInit and procTab may receive null data, while procScreen runs only
                        // when data is present, and on the filtered copy.
                        dataProcessor.procInit(data.data)
                        dataProcessor.procTab(data.data)?.let(onSuccessTab)
                        data.data?.let { onSuccessItem(dataProcessor.procScreen(getValidData(it))) }
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        // A LOADING result whose isLoading is false or null does nothing.
                        if (data.isLoading == true) onLoading(true)
                    }

                    ResourceStatus.ERROR -> {
                        // onError runs before onLoading(false).
                        onError()
                        onLoading(false)
                    }
                }
            }
        }
    }

    /**
     * 필요 변수 초기화
     */
    fun setProperty(
        filterDetailInfo: FilterDetailInfo,
        status: FilterDetailStatus,
        logProvider: LogProvider
    ) {
        this.filterDetailInfo = filterDetailInfo
        this.status = status
        // Puts a fixed log payload on the provider before the processor receives it.
        logProvider.setLogData(ClientModuleReactDiData(
            tareaCd = "00078_000000754",
            commType = "srchwd", commId = "", srchRsvDisCd = "",
            unitInx = "", unitText = null, commDesc = ""
        ))
        dataProcessor.setLogProvider(logProvider)
    }
}
