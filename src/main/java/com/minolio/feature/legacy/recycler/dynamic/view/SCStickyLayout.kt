/*
 * A FrameLayout that holds at most one child: the first view added is kept, and every later one is
 * dropped, with a short toast in debug builds.
 */
package com.minolio.feature.legacy.recycler.dynamic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import unnamed.AppConfig

class SCStickyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount == 0) {
            super.addView(child, index, params)
        } else {
            if (AppConfig.DEBUG) {
                Toast.makeText(context, "StickyLayout에 이미 Child가 존재합니다. StickyLayout은 오직 1개의 Child만 가질 수 있습니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
