/*
 * Base for paged list view models: loadData advances a page counter and hands it to the subclass's
 * loadApi, and a wrapping network listener mirrors each request's start, finish, error and success
 * into LiveData tagged with the current page. refreshData rewinds to page 0 and reloads page 1,
 * and onCleared calls removeTask on every tracked request.
 */
package com.minolio.feature.legacy.recycler.dynamic.vm

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.base.data.datastore.ApiRequest
import retrofit2.Response
import unnamed.BridgeCallback
import unnamed.NetCallback as ErrorHandler
import unnamed.NetworkLoadState as NetworkState

abstract class SCGlobalListViewModel<S : Enum<*>>(bridgeCallback: BridgeCallback) :
    SCGlobalViewModel<S>(bridgeCallback) {

    /**
     * Last page requested; 0 means nothing loaded yet, so the first loadData asks for page 1.
     */
    private var pageIndex = 0
    private var taskSet: MutableSet<ApiRequest<*>?> = mutableSetOf()

    val _scroller = MutableLiveData(-1)
    val scroller: LiveData<Int>
        get() = _scroller

    val _isLoading = MutableLiveData(false)

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _networkState = MutableLiveData<NetworkState>(NetworkState.Finish(0))
    val networkState: LiveData<NetworkState>
        get() = _networkState

    // 통신 관련
    private fun <T> getNetTaskListener(callback: ErrorHandler<T>? = null): ErrorHandler<T> =
        object : ErrorHandler<T> {
            override fun onNetStart() {
                _networkState.postValue(NetworkState.Start(pageIndex))
                _isLoading.postValue(true)

                callback?.onNetStart()
            }

            override fun onNetFinish() {
                _networkState.postValue(NetworkState.Finish(pageIndex))
                _isLoading.postValue(false)

                callback?.onNetFinish()
            }

            // isLoading is left as it is here; only onNetFinish sets it back to false.
            override fun onNetError(errorCode: Int, response: Response<*>?) {
                _networkState.postValue(NetworkState.Error(pageIndex))

                callback?.onNetError(errorCode, response)
            }

            override fun onNetSuccess(response: T?) {
                _networkState.postValue(NetworkState.Success(pageIndex))

                callback?.onNetSuccess(response)

            }
        }

    abstract fun loadApi(pageIndex: Int, vararg params: Any)
    var hasNext = true
    // return : hasNext
    fun loadData(vararg params: Any): Boolean {
        if (hasNext) {
            val page = ++pageIndex
            loadApi(page, *params)
            return true
        } else {
            return false
        }
    }

    @CallSuper
    override fun onCleared() {
        taskSet.forEach {
            it?.removeTask()
        }
        taskSet.clear()

        super.onCleared()
    }

    /**
     * Resets come before loadData, so the reload asks for page 1 with no params.
     */
    open fun refreshData() {
        pageIndex = 0
        resetHasNext()
        clearSectionList()

        loadData()
    }

    fun resetHasNext() {
        hasNext = true
    }

    /**
     * Seeding 4 here makes the next loadData request page 5.
     */
    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }
}
