/*
 * Keeps UI callbacks in step with a FilterManager. On construction it registers itself as the
 * manager's change target, and it forwards manager-side changes to the one fragment listener set
 * through setFragment. Filter edits made through the bridge go to the manager first, and the
 * registered ChangeCallbacks are told afterwards; for the conditional variants this happens only
 * when the manager reports a change. onDestroyView must be called to drop the callbacks, the
 * fragment listener and the manager registration.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.annotation.UiThread
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import unnamed.FilterManager.FilterChangeListener

/**
 * FilterManager와 UI간의 동기화를 위해 사용한다.
 */
class FilterStateBridge(val filterManager: FilterManager) : FilterChangeListener {

    interface ChangeCallback {
        fun onChanged()
    }

    /**
     * Callbacks are notified in insertion order, and a callback added twice is called twice.
     */
    private val callbacks = ArrayList<ChangeCallback>()
    private var fragmentListener: FilterChangeListener? = null

    init {
        // Registration happens here, so each bridge stays attached to the manager until
        // onDestroyView removes it.
        filterManager.addTarget(this)
    }

    private fun notifyCallbacks() {
        for (value in callbacks) {
            value.onChanged()
        }
    }

    fun addCallback(callback: ChangeCallback) {
        callbacks.add(callback)
    }

    /**
     * 지정한 필터를 선택 목록에 추가하고 이를 알린다.
     */
    fun addFilterAndNotify(filterData: FilterUnitItemDiData?) {
        // Callbacks run only when the manager returns true, so an add that changes nothing
        // triggers no UI refresh.
        if (filterManager.addFilterAndNotify(filterData)) {
            notifyCallbacks()
        }
    }

    fun getHistoryList() = filterManager.getHistoryList()

    /**
     * 필터가 선택된(적용된) 필터인지 여부 확인
     */
    @UiThread
    fun isSelectedFilter(filterData: FilterUnitItemDiData?): Boolean {
        return filterManager.isSelectedFilter(filterData)
    }

    @UiThread
    fun isSelectedFilterType(filterType: String): Boolean {
        // A null or empty history yields false; otherwise the result is true when any history
        // entry has the given filterType.
        return filterManager.getHistoryList()?.run {
            if(isEmpty()) {
                false
            } else {
                find {
                    it.filterType == filterType
                } != null
            }
        } ?: false
    }

    @MainThread
    fun makeParams() = filterManager.makeParams()

    fun onDestroyView() {
        callbacks.clear()
        fragmentListener = null
        filterManager.removeTarget(this)
    }

    override fun onFilterChanged() {
        // Manager changes reach only the fragment listener, not the ChangeCallbacks, and nothing
        // happens if no fragment is set.
        fragmentListener?.onFilterChanged()
    }
    fun onSelectFilter(filterData: FilterUnitItemDiData?) {
        filterManager.onSelectFilter(filterData)
        // Unlike the add and remove variants, callbacks fire here whatever the manager did.
        notifyCallbacks()
    }

    fun removeCallback(callback: ChangeCallback) {
        callbacks.remove(callback)
    }

    /**
     * 지정한 필터를 필터 목록에서 제거한다.
     */
    fun removeFilter(filterData: FilterUnitItemDiData?) {
        // Only updates the manager; no callback is notified.
        filterManager.removeFilter(filterData)
    }

    /**
     * 지정한 필터를 선택 목록에서 삭제하고 변화를 알린다.
     */
    fun removeFilterAndNotify(filterData: FilterUnitItemDiData?) {
        if (filterManager.removeFilterAndNotify(filterData)) {
            notifyCallbacks()
        }
    }

    fun removeFiltersAndNotify(filterDataList: ArrayList<FilterUnitItemDiData>?) {
        if(filterManager.removeFiltersAndNotify(filterDataList)) {
            notifyCallbacks()
        }
    }

    fun resetAndNotify() {
        filterManager.resetAndNotify()
        notifyCallbacks()
    }

    fun setFragment(iFragment: FilterChangeListener?) {
        this.fragmentListener = iFragment
    }
}
