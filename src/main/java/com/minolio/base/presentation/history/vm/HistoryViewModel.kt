/*
 * Holds the history screen's state as three LiveData values: loading, empty-list, and the mapped
 * list items. loadData, deleteAllHistory and deleteSelectedHistory each set loading to true and
 * send a request for the display mall's siteNo. They then rely on their callback to set loading
 * back to false. Every successful response, from a load or from either delete, goes through
 * onSuccessApi. The delete callbacks live in separate classes, so they reach _loadingLiveData and
 * onSuccessApi through internal visibility.
 */
package com.minolio.base.presentation.history.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.history.ReqHistoryDelete
import com.minolio.base.data.datastore.history.ReqHistoryList
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BridgeCallback
import unnamed.RequestCallback as DataRequest
import unnamed.HistoryMapper
import unnamed.ListItem
import unnamed.RequestParams

class HistoryViewModel(val bridgeCallback: BridgeCallback) : ViewModel() {

    /**
     * This is internal so that DeleteAllCallback and DeleteSelectedCallback can clear it.
     */
    internal val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> get() = _loadingLiveData

    private val _noListLiveData = MutableLiveData<Boolean>()
    val noListLiveData: LiveData<Boolean> get() = _noListLiveData

    private val _historyList = MutableLiveData<ArrayList<ListItem>>()
    val historyList: LiveData<ArrayList<ListItem>> get() = _historyList

    //Request : 최근 본 리스트 데이터 요청
    private val reqHistoryList = ReqHistoryList()

    // Response : 최근 본 데이터 응답 처리
    internal fun onSuccessApi(data: GetFrontCommonData<ArrayList<HistoryItem>>?) {
        val list = data?.data
        // A null response, null data, or an empty list all show the empty state at once, with an
        // empty list.
        if (list.isNullOrEmpty()) {
            _historyList.value = arrayListOf()
            _noListLiveData.value = true
            return
        }
        // Mapping runs off the main thread, so postValue is used here. As a result, the list
        // arrives after callers have already set loading to false.
        viewModelScope.launch(Dispatchers.Default) {
            _historyList.postValue(HistoryMapper.getHistoryDataList(list))
            _noListLiveData.postValue(false)
        }
    }

    fun deleteAllHistory(onSuccess: () -> kotlin.Unit) {
        _loadingLiveData.value = true
        ReqHistoryDelete()
            .send(ApiRequest.MallSiteInfo(bridgeCallback.displayMall.siteNo),
                RequestParams.create().apply {
                    // Only the flag is sent, with no history list and no infloSiteNo.
                    put("deleteAllYn", "Y")
                },
                DeleteAllCallback(onSuccess, this))
    }

    fun deleteSelectedHistory(
        removalList: List<HistoryItem>,
        onSuccess: () -> kotlin.Unit
    ) {
        _loadingLiveData.value = true
        val history = JsonArray()
        // Each item becomes one object of siteNo, itemId and srchDivCd; for example, two items
        // give a two-element array. An empty list still sends deleteAllYn N with an empty array.
        for (i in 0 until removalList.size) {
            val item = removalList[i]
            val itemInfo = JsonObject()
            itemInfo.addProperty("siteNo", item.siteNo)
            itemInfo.addProperty("itemId", item.itemId)
            itemInfo.addProperty("srchDivCd", item.srchDivCd)
            history.add(itemInfo)
        }
        ReqHistoryDelete()
            .send(ApiRequest.MallSiteInfo(bridgeCallback.displayMall.siteNo),
                RequestParams.create().apply {
                    put("infloSiteNo", bridgeCallback.displayMall.siteNo)
                    put("deleteAllYn", "N")
                    put("historyList", history)
                },
                DeleteSelectedCallback(onSuccess, this))
    }

    fun loadData() {
        _loadingLiveData.value = true
        // The single reqHistoryList object is reused for every load, and removeTask is called on
        // it before each send.
        reqHistoryList.removeTask()
        reqHistoryList.send(ApiRequest.MallSiteInfo(bridgeCallback.displayMall.siteNo),
            RequestParams.create().apply {
                put("infloSiteNo", bridgeCallback.displayMall.siteNo)
                put("dispDvicDivCd", "30")
                put("promDvicDivCd",  "10")
            },
            object : DataRequest<ReqHistoryList?, GetFrontCommonData<ArrayList<HistoryItem>>?> {
                override fun onResultSuccess(
                    success: Boolean,
                    request: ReqHistoryList?,
                    response: GetFrontCommonData<ArrayList<HistoryItem>>?
                ) {
                    onSuccessApi(response)
                    _loadingLiveData.value = false
                }

                override fun onResultError(
                    request: ReqHistoryList?,
                    response: GetFrontCommonData<ArrayList<HistoryItem>>?
                ): Boolean {
                    // On failure the previous list is kept, but the empty-state flag is raised.
                    _noListLiveData.value = true
                    _loadingLiveData.value = false
                    return true
                }

                override fun onRetryCancel() {
                    _noListLiveData.value = true
                    _loadingLiveData.value = false
                }
            })
    }

}
