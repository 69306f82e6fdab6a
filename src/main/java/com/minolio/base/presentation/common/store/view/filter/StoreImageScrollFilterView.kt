package com.minolio.base.presentation.common.store.view.filter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.widget.ctscroll.CenterScrollLayoutManager
import unnamed.EdgeItemDecoration
import unnamed.ImageFilterData
import unnamed.StoreImageScrollFilterAdapter

/**
 * 필터 RecyclerView
 *
 * props : ArrayList<ImageFilterData> - 이미지를 포함한 필터 데이터
 */
class StoreImageScrollFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 필터 선택 콜백함수
     * @param displayStdVal 선택된 필터의 이름
     */
    private var filterCallback: ((displayStdVal: String) -> Unit)? = null

    init {
        layoutManager = CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(EdgeItemDecoration(16, 6, 16))

        // With no item animator, selection changes redraw without animation.
        itemAnimator = null

        adapter = StoreImageScrollFilterAdapter(null, FilterClickDispatcher())
    }

    fun setFilterCallback(filterCallback: (displayStdVal: String) -> Unit) {
        this.filterCallback = filterCallback
    }

    /**
     * 전달 받은 필터 데이터를 통해 데이터 변경 작업
     * @param filterList 필터 데이터
     */
    fun setData(filterList: ArrayList<ImageFilterData>?) {
        // A null or empty list is ignored, so the filters already shown stay in place.
        if (filterList.isNullOrEmpty()) return

        (adapter as? StoreImageScrollFilterAdapter)?.setData(filterList)
    }

    /**
     *  필터 이미지를 미리 불러온다.
     */
    fun prefetchImages() {
        (adapter as? StoreImageScrollFilterAdapter)?.prefetchImages()
    }

    /**
     * adapter에서 필터 선택 시 호출되는 dispatch 함수
     */
    private inner class FilterClickDispatcher : (displayStdVal: String, position: Int) -> Unit {
        override fun invoke(displayStdVal: String, position: Int) {
            // The list always scrolls to the tapped filter. The name is passed on only if a
            // callback has been set.
            smoothScrollToPosition(position)
            if (filterCallback != null) {
                filterCallback!!.invoke(displayStdVal)
            }
        }
    }
}
