/*
 * Keeps this FrameLayout to a single child: the first added view stays, and any later addView call
 * is dropped, with a toast shown only when AppConfig.DEBUG is set.
 */
package com.minolio.base.presentation.common.recycler.dynamic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import unnamed.AppConfig

/**
 * 오직 1개의 Child만 가질 수 있는 Sticky Layout.
 * 이미 Child가 있으면 추가되는 View는 무시된다.
 */
class StickyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * ViewGroup's other addView overloads route through this one, so this check covers them as
     * well.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Once the existing child is removed, childCount is back to 0 and a new view can be added.
        if (childCount == 0) {
            super.addView(child, index, params)
        } else if (AppConfig.DEBUG) {
            Toast.makeText(context,
                "StickyLayout에 이미 Child가 존재합니다. StickyLayout은 오직 1개의 Child만 가질 수 있습니다.",
                Toast.LENGTH_SHORT).show()
        }
    }
}
