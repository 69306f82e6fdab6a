package com.minolio.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import unnamed.ListItem
import unnamed.RecyclerModel
import unnamed.RecyclerState

/**
 * Holds list updates as a RecyclerModel in LiveData, with paging state kept in a RecyclerState.
 */
abstract class BaseRecyclerViewModel : BaseViewModel() {
    private var _recyclerViewModel = RecyclerState()
    @JvmField
    protected val _items = MutableLiveData<RecyclerModel<List<ListItem>>>()
    val items: LiveData<RecyclerModel<List<ListItem>>>
        get() = _items
    val recyclerViewModel: RecyclerState
        get() = _recyclerViewModel

    /**
     * Replaces the state object: later paging calls act on the new instance.
     */
    fun setRecyclerViewModel(recyclerViewModel: RecyclerState) {
        _recyclerViewModel = recyclerViewModel
    }

    open fun initModel() {
        _recyclerViewModel.init()
        // Observers see Loading before the first page arrives.
        _items.value = RecyclerModel.Loading
    }

    open fun setFooterType(footerType: Int) {
        recyclerViewModel.setFooterType(footerType)
    }

    open fun saveHasNext(postUnitData: PostUnitDataRoot) {
        // A null hasNext keeps the previous value. The API sends it as a string: "Y" or "true"
        // (any case) mean another page follows.
        postUnitData.hasNext?.let {
            _recyclerViewModel.setHasNext("Y".equals(it, ignoreCase = true) || "true".equals(it, ignoreCase = true))
        }
    }

    open fun addPageCount() {
        _recyclerViewModel.addPageCnt()
    }

    fun get_items(): MutableLiveData<RecyclerModel<List<ListItem>>> {
        return _items
    }
}
