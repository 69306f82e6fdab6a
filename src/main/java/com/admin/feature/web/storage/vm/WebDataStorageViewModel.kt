/*
 * Exposes a list built by WebDataFilter as LiveData, loading it unfiltered at start and
 * refiltering as the query changes. Filter requests are debounced through a main-looper Handler:
 * each new query cancels the pending one and waits 100 ms. As a result, only the last query in a
 * burst reaches procFilter, and it runs on the main thread.
 */
package com.admin.feature.web.storage.vm

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import unnamed.ListItem
import unnamed.WebDataFilter

class WebDataStorageViewModel : ViewModel() {
    // 异步处理主线程返回并展示
    private val filterHandler = FilterHandler(this::onFilterQuery)

    class FilterHandler(
        private val onFilter: (String?) -> Unit
    ) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // An obj that is not a String becomes null, which is passed on as a null filter.
            onFilter(msg.obj as? String?)
        }
    }

    // 处理器，用来处理数据和相关逻辑，兼具过滤器的功能
    private val worker = WebDataFilter()

    // 此处是最终处理返回并用于展示的数据
    private val _dataList = MutableLiveData<ArrayList<ListItem>>()
    val dataList: LiveData<ArrayList<ListItem>> get() = _dataList

    // 外部调用拿到过滤器用的数据源
    val filterData get() = worker.filterData


    /**
     * 根据过滤字符串过滤显示需要显示的内容
     */
    fun loadFilteredData(data: String?) {
        filterHandler.removeMessages(0)
        filterHandler.sendMessageDelayed(filterHandler.obtainMessage(0, data), 100)
    }

    /** 首次加载初始显示数据 */
    fun loadInit() {
        _dataList.value = worker.procInit()
    }

    /** 根据不同过滤条件加载过滤后的列表 */
    private fun onFilterQuery(filterString: String?) {
        _dataList.value = worker.procFilter(filterString)
    }
}
