/*
 * A horizontal LinearLayoutManager that centers the target item for both instant and smooth
 * scrolls. scrollToPosition centers with an offset when the item's view is already laid out.
 * Otherwise it scrolls normally and posts a single retry to the RecyclerView, and the
 * retryingDeferred flag stops that retry from posting another. Smooth scrolls use
 * SpeedSmoothScroller, which lines up the item's center with the list's center and scales the time
 * per pixel by speedFactor.
 */
package com.minolio.feature.abcmm.presentation.view.lm

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * 스크롤 시 대상 아이템을 가운데로 정렬하는 가로 LinearLayoutManager
 */
class CenterScrollLinearLayoutManager(
    recyclerView: RecyclerView,
    private val speedFactor: Float = 2.0f
): LinearLayoutManager(recyclerView.context, HORIZONTAL, false) {

    /**
     * Held weakly so the manager does not keep the view alive, and a cleared reference simply
     * skips the retry.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = WeakReference(recyclerView)

    private var retryingDeferred = false

    override fun scrollToPosition(position: Int) {
        var centered = false

        for (index in 0..childCount) {
            val childView: View? = getChildAt(index)

            if (childView != null && getPosition(childView) == position) {
                val centerWidth = (width / 2f).roundToInt()
                // Example: width 1080 and child 300 give centerWidth 540 and scrollX 540-150=390,
                // so the child starts at 390 and its center sits at 540. This uses measuredWidth,
                // so margins are not counted.
                val scrollX = centerWidth - (childView.measuredWidth / 2f).roundToInt()

                super.scrollToPositionWithOffset(position, scrollX)
                centered = true
                break
            }
        }

        if (!centered) {
            super.scrollToPosition(position)
            // The retry runs after the plain scroll has laid the target out, so the next pass can
            // find the view and center it.
            if (!retryingDeferred) {
                recyclerViewRef?.get()?.post {
                    scrollToPositionDeferred(position)
                }
            }
        }
    }

    private fun scrollToPositionDeferred(position: Int) {
        retryingDeferred = true
        try {
            scrollToPosition(position)
        } finally {
            retryingDeferred = false
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        recyclerView?.context?.let { context ->
            scrollSmoothlyTo(position, context)
        }
    }

    fun scrollSmoothlyTo(position: Int, context: Context) {
        val smoothScroller = SpeedSmoothScroller(context, speedFactor)
        smoothScroller.targetPosition = position // startSmoothScroll 전에 설정
        startSmoothScroll(smoothScroller)
    }

    class SpeedSmoothScroller(
        context: Context,
        private val speedFactor: Float
    ) : LinearSmoothScroller(context) {

        // 타겟 View의 중심과 RecyclerView의 중심을 정렬하기 위해 offset 계산
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Example: a view at 100..300 has center 200, and a box at 0..1080 has center 540, so
            // dt is 340. snapPreference is ignored.
            val viewCenter = viewStart + (viewEnd - viewStart) / 2
            val boxCenter = boxStart + (boxEnd - boxStart) / 2

            // A positive result moves the view toward the end so the two centers meet.
            return boxCenter - viewCenter
        }

        // scroll 속도 조절
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // 픽셀당 스크롤 시간을 기본 값의 speedFactor 배로 조정
            return super.calculateSpeedPerPixel(displayMetrics) * speedFactor
        }
    }
}
