/*
 * Hosts a horizontal RecyclerView of TripTabCornr entries drawn by TripWheelAdapter and keeps the
 * tapped entry centred. setup must run before setData, because setData passes the list only to an
 * adapter that setup creates; without it the list is stored but nothing is shown. A tap travels
 * from the adapter's listener to this view. The view ignores a repeat tap on the current entry;
 * otherwise it logs the entry's id and name, scrolls the entry to the centre and forwards it to
 * the TabClickListener. The view and the adapter each keep their own selection and their own copy
 * of the list, and setData resets both to the first entry.
 */
package com.minolio.feature.nontemplate.trip.ui.unit.tab.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.SpacingItemDecoration2
import unnamed.TabClickListener
import unnamed.TripWheelListBinding
import unnamed.UnitTextCallback
import unnamed.inflater
import unnamed.safeGet

/**
 * Category, Popular, Theme 리스트
 *
 */
class TripWheelListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val vBinding = TripWheelListBinding.inflate(inflater, this, true)

    /** 현재 선택된 아이템의 position */
    private var selectedPosition = 0

    /**
     * 휠 타입
     */
    private var wheelType = TYPE_CATEGORY
    /** 아이템 클릭 리스너 */
    private var clickListener: TabClickListener? = null
    /**
     * Called with the tapped entry's cornrSetId and cornrSetNm.
     */
    private var logData: UnitTextCallback? = null
    /** 휠 어댑터 */
    private var adapter: TripWheelAdapter? = null
    /** 사용할 리스트 */
    private val tabList = ArrayList<TripTabCornr>()


    init {
        vBinding.rvHorizontal.run {
            // With no item animator, the adapter's notifyDataSetChanged redraws rows without
            // change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(10))
            isNestedScrollingEnabled = false
        }
    }


    /**
     * 선택된 포지션으로 아이템 이동(중앙)
     */
    fun selectAndCenter(position: Int) {
        vBinding.rvHorizontal.run {
            // scrollToPosition only brings the row on screen. Centring is posted to run later
            // because the child view that centerItem needs may not be laid out yet.
            scrollToPosition(position)
            post { centerItem(this, position) }
        }
    }


    /**
     * 휠 데이터 세팅
     *
     * @param dataList 휠 데이터 리스트
     * @param pType 휠 타입
     */
    fun setData(dataList: ArrayList<TripTabCornr>, pType: Int) {
        // Scroll position and selection are reset before the new list arrives.
        vBinding.rvHorizontal.scrollToPosition(0)
        selectedPosition = 0

        wheelType = pType

        tabList.clear()
        tabList.addAll(dataList)

        // Does nothing until setup has created the adapter.
        adapter?.setData(dataList, wheelType)
    }


    /**
     * 휠 어댑터 및 클릭 리스너 세팅
     *
     * @param property 뷰홀더 프로퍼티
     * @param listener 휠 아이템 클릭 리스너
     */
    fun setup(
        property: ViewHolderProperty,
        listener: TabClickListener,
        logData: UnitTextCallback
    ) {
        clickListener = listener
        this.logData = logData

        adapter = TripWheelAdapter(property).apply {
            mItemClickListener = object : TripWheelAdapter.OnItemClickListener {
                override fun onClick(position: Int) {
                    // A tap on the entry that is already selected does nothing here, even though
                    // the adapter has already redrawn its rows.
                    if (this@TripWheelListView.selectedPosition != position) {
                        this@TripWheelListView.selectedPosition = position
                        // If safeGet gives null, nothing is logged, centred or forwarded, but
                        // selectedPosition keeps the new value.
                        tabList.safeGet(this@TripWheelListView.selectedPosition)?.let {
                            this@TripWheelListView.logData?.execute(it.cornrSetId, it.cornrSetNm)
                            selectAndCenter(this@TripWheelListView.selectedPosition)
                            clickListener?.onClick(it)
                        }
                        return
                    }
                }
            }
        }

        vBinding.rvHorizontal.adapter = adapter
    }

    /**
     * These constants are the view types that TripWheelAdapter returns for every row.
     */
    companion object {

        /** 휠 타입. Category */
        const val TYPE_CATEGORY = 100
        /** 휠 타입. 인기 도시 */
        const val TYPE_POPULAR = 200
        /** 휠 타입. 테마 */
        const val TYPE_THEME = 300
        /** 휠 타입. Special */
        const val TYPE_SPECIAL = 400

        /** 아이템 중앙으로 이동 */
        private fun centerItem(recyclerView: RecyclerView, position: Int) {
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = lm.findFirstVisibleItemPosition()
            if (firstPosition == RecyclerView.NO_POSITION) {
                return
            }
            // Children are only the attached rows, so the child index is the offset from the first
            // visible position; if that row is not attached, centring is skipped.
            val selectionView: View = recyclerView.getChildAt(position - firstPosition) ?: return

            val selectionViewCenterX =
                (selectionView.x + selectionView.width / 2).toInt()

            // The offset is the distance from the row's centre to half of the scroll extent. For
            // example, extent 1080 with a row at x 700 and width 200 gives a centre of 800 and an
            // offset of 260, so the list scrolls right by 260.
            val newOffset = selectionViewCenterX - recyclerView.computeHorizontalScrollExtent() / 2

            // An offset of zero means the row is already centred.
            if (newOffset != 0) {
                recyclerView.smoothScrollBy(newOffset, 0)
            }
        }
    }

}
