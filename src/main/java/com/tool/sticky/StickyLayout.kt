/*
 * Frame layout that keeps only its first child and drops every later addView. In debug builds it
 * shows a toast when a child is dropped.
 */
package com.tool.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import unnamed.AppConfig

/**
 * StickyLayout은 1개의 Child만 가질 수 있음.
 */
open class StickyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * ViewGroup's other addView overloads all end in this one, so the single-child limit holds for
     * each of them.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount == 0) {
            super.addView(child, index, params)
        } else {
            if (AppConfig.DEBUG) {
                Toast.makeText(context, "StickyLayout에 이미 Child가 존재합니다. " +
                        "StickyLayout은 오직 1개의 Child만 가질 수 있습니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
