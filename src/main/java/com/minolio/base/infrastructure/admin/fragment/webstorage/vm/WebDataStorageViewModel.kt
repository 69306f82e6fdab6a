/*
 * Exposes a list of data items as LiveData. loadInit fills the list in one step, and filter
 * requests go through a main-thread handler that debounces them. Each filter call cancels any
 * pending request and reposts it 100 ms later, so only the last text given within that window
 * reaches the worker.
 */
package com.minolio.base.infrastructure.admin.fragment.webstorage.vm

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ListItem as DataItem
import unnamed.WebDataFilter as DataWorker

class WebDataStorageViewModel : ViewModel() {

    private val worker = DataWorker()

    private val _dataList = MutableLiveData<ArrayList<DataItem>>()
    val dataList: LiveData<ArrayList<DataItem>>
        get() = _dataList

    val filterData: DataWorker.FilterData2
        get() = worker.filterData

    fun loadInit() {
        _dataList.value = worker.procInit()
    }

    fun loadFilteredData(data: String?) {
        // Code 0 is the only message code used, so removing it drops the previous query that is
        // still pending.
        filterHandler.removeMessages(0)
        filterHandler.sendMessageDelayed(filterHandler.obtainMessage(0, data), 100)
    }

    private val filterHandler = FilterHandler(this::onFilterQuery)
    private fun onFilterQuery(data: String?) {
        _dataList.value = worker.procFilter(data)
    }

    class FilterHandler(private val onFilter: (String?) -> Unit) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            onFilter((msg.obj as? String))
        }
    }
}
