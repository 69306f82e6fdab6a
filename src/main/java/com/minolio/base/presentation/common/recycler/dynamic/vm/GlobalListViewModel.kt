/*
 * Drives paged list loading for GlobalViewModel subclasses. While hasNext holds, loadData advances
 * pageIndex and passes it to the subclass's loadApi, and the subclass reports whether more pages
 * remain through setHasNext. Network callbacks built by getNetTaskListener copy each request phase
 * into the network state, tagged with the current page, and set the loading flag from start to
 * finish. refreshData resets paging and the section list before loading again.
 */
package com.minolio.base.presentation.common.recycler.dynamic.vm

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.base.data.datastore.ApiRequest
import retrofit2.Response
import unnamed.BridgeCallback
import unnamed.NetCallback as ErrorHandler
import unnamed.NetworkLoadState as NetworkState
import java.util.LinkedHashSet

abstract class GlobalListViewModel<S : Enum<*>>(bridgeCallback: BridgeCallback) : GlobalViewModel<S>(bridgeCallback) {
    /**
     * LinkedHashSet keeps insertion order and allows a null entry, which onCleared skips.
     */
    private var taskSet: MutableSet<ApiRequest<*>?> = LinkedHashSet()

    //pagination
    private var pageIndex = 0
    private var hasNext = true

    val _scroller = MutableLiveData(-1)
    val _isLoading = MutableLiveData(false)
    /**
     * Starts as Finish(0) so observers see an idle state before any page is requested.
     */
    private val _networkState = MutableLiveData<NetworkState>(NetworkState.Finish(0))

    /**
     * Posts with postValue so callbacks may arrive off the main thread. pageIndex is read when
     * each callback runs, so a later loadData changes the page that earlier callbacks report.
     */
    private fun <T> getNetTaskListener(listener: ErrorHandler<T>? = null): ErrorHandler<T> {
        return object : ErrorHandler<T> {

            override fun onNetStart() {
                _networkState.postValue(NetworkState.Start(pageIndex))
                _isLoading.postValue(true)
                listener?.onNetStart()
            }

            override fun onNetSuccess(response: T?) {
                _networkState.postValue(NetworkState.Success(pageIndex))
                listener?.onNetSuccess(response)
            }

            override fun onNetError(errorCode: Int, response: Response<*>?) {
                _networkState.postValue(NetworkState.Error(pageIndex))
                listener?.onNetError(errorCode, response)
            }

            override fun onNetFinish() {
                _networkState.postValue(NetworkState.Finish(pageIndex))
                _isLoading.postValue(false)
                listener?.onNetFinish()
            }
        }
    }

    fun getHasNext(): Boolean {
        return hasNext
    }

    fun getNetworkState(): LiveData<NetworkState> {
        return _networkState
    }

    fun getScroller(): LiveData<Int> {
        return _scroller
    }

    fun isLoading(): LiveData<Boolean> {
        return _isLoading
    }

    /**
     * With pageIndex 0, the first call requests page 1 and the next requests page 2. Returns false
     * without a request once hasNext is false.
     */
    fun loadData(vararg params: Any): Boolean {
        return if (hasNext) {
            pageIndex++
            loadApi(pageIndex, *params)
            true
        } else {
            false
        }
    }

    @CallSuper
    public override fun onCleared() {
        for (task in taskSet) {
            task?.removeTask()
        }
        taskSet.clear()
        super.onCleared()
    }

    abstract fun loadApi(pageIndex: Int, vararg params: Any)



    open fun refreshData() {
        // Set to 0 so the following loadData requests page 1, called here with no params.
        pageIndex = 0
        resetHasNext()
        clearSectionList()
        loadData()
    }

    fun resetHasNext() {
        hasNext = true
    }


    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }
}
