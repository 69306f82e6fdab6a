/*
 * Backs a full-screen item market list by building a repository over a remote data source and
 * handing it to an API worker that runs in viewModelScope. loadInit runs the first fetch and also
 * publishes the title. loadApi fetches again with the current sort and filter written into the
 * shared request parameters. The filter and sort callbacks store a non-empty value, cancel network
 * work and then call loadApi, so each reload carries both the latest sort and the latest filter.
 * Each result is added to the holder lists inside processVM.
 */
package com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel

import unnamed.BridgeCallback
import unnamed.FilterChangeListener as FilterViewModel
import unnamed.ItemMarketApiWorker
import unnamed.ItemMarketRepository as ItemMarketRepositoryImpl
import unnamed.RemoteItemMarketDataSource
import unnamed.RequestParams
import unnamed.TaskController

class ItemMarketViewModel(
    private val parameters : RequestParams,
    bridgeCallback: BridgeCallback,
    isFullCaseTest: Boolean = false
) : GlobalViewModel(bridgeCallback), FilterViewModel {

    /**
     * isFullCaseTest reaches only the remote data source; the same repository instance is exposed
     * below as iRepository.
     */
    private val repository = ItemMarketRepositoryImpl(RemoteItemMarketDataSource(isFullCaseTest))
    private val apiWorker = ItemMarketApiWorker(viewModelScope, repository, bridgeCallback)

    override val iRepository: TaskController
        get() = repository

    /**
     * Both stay null until a non-empty value arrives, and then keep their last value, so changing
     * the filter keeps the sort chosen earlier and the other way round.
     */
    private var curSortFilter: String? = null
    private var curFilterCol: String? = null

    private val _titleLiveData = MutableLiveData<String>()
    val titleLiveData: LiveData<String>
        get() = _titleLiveData

    /**
     * 필터가 변경되었을 때
     */
    private fun changeDataByFilter() {
        // Cancellation is ordered before the new request is started.
        cancelNetwork()
        loadApi()
    }

    /**
     * 초기 API 로드
     */
    override fun loadInit() {
        // The true flag marks the first load; only this path reads the title from the result,
        // while loadApi passes false and ignores it.
        apiWorker.loadItemMarketList(parameters, true, { titleNm, dataList ->
            networkSuccess()
            _titleLiveData.value = titleNm
            if (dataList.isNotEmpty()) {
                // Each pair's second element is passed as the first argument to setHolderInfoList;
                // an empty list skips processVM, but loading is still hidden.
                processVM {
                    dataList.forEach { holderData ->
                        setHolderInfoList(holderData.second, holderData.first)
                    }
                }
            }
            hideLoading()
        }, {
            showLoading()
        }, {
            networkFail()
        })
    }

    /**
     * API 로드
     */
    override fun loadApi() {
        // parameters is mutated in place, so the sort and filter values stay in it for any later
        // call that uses the same object; before any change both are put as null.
        parameters.put("sortCol", curSortFilter)
        parameters.put("filterCol", curFilterCol)
        apiWorker.loadItemMarketList(parameters, false, { _, dataList ->
            networkSuccess()
            if (dataList.isNotEmpty()) {
                processVM {
                    dataList.forEach { holderData ->
                        setHolderInfoList(holderData.second, holderData.first)
                    }
                }
            }
            hideLoading()
        }, {
            showLoading()
        }, {
            networkFail()
        })
    }

    /**
     * 필터 변경 체크
     */
    override fun onFilterChanged(filterCol: String?) {
        // A null or empty value is ignored, so no reload happens and the stored filter is kept.
        if (filterCol.isNullOrEmpty()) {
            return
        }
        curFilterCol = filterCol
        changeDataByFilter()
    }

    /**
     * 정렬 변경 체크
     */
    override fun onSortChanged(sortCol: String?) {
        if (sortCol.isNullOrEmpty()) {
            return
        }
        curSortFilter = sortCol
        changeDataByFilter()
    }

}
