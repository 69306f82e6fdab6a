package com.melvetix.recycler.lm

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import unnamed.DeviceUtil

/**
 * item view 가로폭을 조절하기 위한 layout manager
 *
 * @param recyclerView context를 가져올 RecyclerView
 * @param outerMargin 좌,우 마진
 * @param viewPercentage 폰에서 하나의 view가 차지하는 비율(0.0 ~ 1.0)
 * @param viewPercentageAtTablet 태블릿에서 하나의 view가 차지하는 비율
 * @param isNeedSwipe 스크롤 이동 유무
 */
class SwipePercentageLayoutManager(
    recyclerView: RecyclerView,
    val outerMargin:Int,
    val viewPercentage:Float,
    val viewPercentageAtTablet: Float? = null,
    val isNeedSwipe:Boolean
): LinearLayoutManager(recyclerView.context, HORIZONTAL, false) {

    /**
     * With width 1080, no padding and outerMargin 20, this is 1080 - 40 = 1040.
     */
    val pageSize get() = width - paddingLeft - paddingRight - (outerMargin * 2)

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val pageSize = pageSize

        // Lays out one extra page on each side, so neighbours are ready before they scroll in.
        extraLayoutSpace[0] = pageSize
        extraLayoutSpace[1] = pageSize
    }

    override fun canScrollHorizontally(): Boolean = super.canScrollHorizontally() && isNeedSwipe

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.apply {
            // Overwrites the width on every check. The tablet ratio applies only when it is set
            // and the device is a tablet; 1040 * 0.8 = 832.
            width =
                (pageSize * (viewPercentageAtTablet?.let { if (DeviceUtil.isTablet(SsgApplication.sActivityContext)) it else viewPercentage }
                    ?: viewPercentage)).toInt()
        }
        return super.checkLayoutParams(lp)
    }

    /**
     * Returning false keeps focus changes from scrolling a child into view.
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean
    ): Boolean  = false

}
