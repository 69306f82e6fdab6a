package com.minolio.feature.mlnb.containee.emall.unit.child

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import unnamed.BaseViewHolder3
import unnamed.FocusChecker
import unnamed.FooterListAdapter
import unnamed.HolderInfo
import unnamed.MenuCategoryUiData
import unnamed.ParamFunction
import unnamed.safeGet
import unnamed.scrollToPositionWithOffset

/**
 * Vertical list that tracks which section is on screen and reports section changes through
 * callbacks. Each call passes in its own callback; the RecyclerView is kept from
 * onAttachedToWindow.
 */
internal class MenuChildLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    private var recyclerView: RecyclerView? = null
    /**
     * -1 means no section reported yet. Negative keys are never accepted, so the first valid key
     * always fires.
     */
    private var currentSectionKey: Int = -1
    private val visibleRect: Rect = Rect()


    fun updateSectionKey(key: Int, scrollToId: ParamFunction<in Int, Unit>) {
        // Fires only on a real change, so repeated scroll events inside one section don't
        // re-scroll the parent each time.
        if (key >= 0 && currentSectionKey != key) {
            currentSectionKey = key
            scrollToId.invoke(key)
        }
    }

    /**
     * 뷰 홀더의 [로컬 가시 사각형]을 가져와 대상이 - 절반 이상 - 보이는지 확인합니다.
     *
     * @return 아이템이 - 50%이상 - 보이면 [true]
     */
    private fun isViewMostlyVisible(view: View): Boolean {
        // Returns false when the view is fully off screen. visibleRect is reused across calls.
        // Example: height 200, translationY -40 gives 240; a visible height of 120 gives 0.5,
        // which counts as visible.
        return if (view.getLocalVisibleRect(visibleRect)) {
            // 뷰의 translationY 값을 반영해서 실제 뷰 높이를 계산
            val actualViewHeight = view.height + abs(view.translationY)

            // 뷰가 실제 보이는 높이가 전체 아이템 높이의 절반 이상이면 -true-
            (visibleRect.height() / actualViewHeight) >= 0.5
        } else {
            // 뷰가 화면에 아예 보이지 않는 경우 -false-
            false
        }
    }

    /**
     * [FocusChecker]에서 제공된 [focusId] 해당하는 데이터를 찾기
     *
     * @param focusId 찾으려는 아이템의 고유 ID
     * @return 현재 데이터가 [focusId] 와 일치하는 경우 true
     */
    private fun HolderInfo.matchesFocusId(focusId: String): Boolean {
        val data = this.data as? FocusChecker
        return data != null && data.matchesFocusId(focusId)
    }

    // [id]와 일치하는 첫번째 아이템을 찾아서 해당 섹션으로 이동
    fun findChild(id: String, scrollParent: ParamFunction<in Int, Unit>) {
        val adapter = (recyclerView?.adapter as? FooterListAdapter) ?: return
        val focusPosition = adapter.currentList.indexOfFirst { it.matchesFocusId(id) }

        // indexOfFirst gives -1 when nothing matches; then neither list moves.
        if (focusPosition >= 0) {
            adapter.currentList.safeGet(focusPosition)?.let { item ->
                val key = item.indexInfo.sectionKey
                if (key >= 0) {
                    scrollParent.invoke(key)
                }

                // Only category items also scroll this list; other matches move just the parent.
                if (item.data is MenuCategoryUiData) {
                    scrollTo(focusPosition)
                }
            }
        }
    }


    fun findFocusedSectionKey(deltaY: Int, canScrollDown: Boolean, scrollToId: ParamFunction<in Int, Unit>) {
        // No movement means no section change to report.
        if (deltaY == 0) {
            return
        }

        val adapter = (recyclerView?.adapter as? FooterListAdapter) ?: return
        val isScrollingDown = deltaY > 0

        if (isScrollingDown) {
            // Scrolling down, the section switches only when its header (itemIndex 0) becomes the
            // first visible item.
            if (canScrollDown) {
                val firstVisiblePosition = findFirstVisibleItemPosition()
                val firstVisibleItem = adapter.currentList.safeGet(firstVisiblePosition)

                // 아래로 스크롤하는 경우는 sectionHeader 가 화면에 맨 처음으로 노출되는 시점을 체크
                if (firstVisibleItem?.indexInfo?.itemIndex == 0) {
                    adapter.getSectionKey(firstVisiblePosition)?.let { key ->
                        updateSectionKey(key, scrollToId)
                    }
                }
            } else {
                // 더 이상 아래로 스크롤할 수 없으면 마지막 아이템의 섹션을 사용
                adapter.getSectionKey(adapter.currentList.lastIndex)?.let {
                    updateSectionKey(it, scrollToId)
                }
            }
        } else {
            // 스크롤 방향: 위로
            // 아래로 스크롤하는 것과 달리 위로 스크롤하는 경우는 현재 노출 중인 화면의 아이템 확인
            val currentVisiblePosition = findFirstVisibleItemPosition()
            val currentItem = adapter.currentList.safeGet(currentVisiblePosition)
            val focusChecker = currentItem?.data as? FocusChecker

            if (focusChecker != null && focusChecker.focusValid) {
                // The holder can be null if the position is not laid out yet; then nothing is
                // reported.
                val holder = recyclerView?.findViewHolderForAdapterPosition(currentVisiblePosition) as? BaseViewHolder3<*, *>
                if (holder != null) {
                    // 현재 아이템이 여러 줄의 행 구성으로 이루어지는 경우
                    if (holder.getRowCount() > 1) {
                        // 현재 화면에서 포함하는 아이템의 50%이상 노출된 경우
                        if (isViewMostlyVisible(holder.itemView)) {
                            adapter.getSectionKey(currentVisiblePosition)?.let { key ->
                                updateSectionKey(key, scrollToId)
                            }
                        }
                    } else {
                        // 아이템이 단일 행 구성으로 이루어지는 경우
                        adapter.getSectionKey(currentVisiblePosition)?.let { key ->
                            updateSectionKey(key, scrollToId)
                        }
                    }
                }
            }
        }
    }

    // 주어진 [childPosition] 위치로 정렬
    fun scrollTo(childPosition: Int, offset: Int = 0) {
        recyclerView?.scrollToPositionWithOffset(childPosition, offset)
    }

    /**
     * Until this runs, recyclerView is null and findChild, findFocusedSectionKey and scrollTo do
     * nothing.
     */
    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }
}
