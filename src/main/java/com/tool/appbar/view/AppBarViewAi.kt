package com.tool.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.FloatingDimController

/**
 * The AI entry among the app bar's floating views. The app receives no AI floating data, so the
 * view starts hidden; like the group and service floats it reports to the container's dim
 * controller, and it turns the dim off whenever it is not shown, so it never leaves the screen
 * dimmed.
 */
class AppBarViewAi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var floatingDimListener: FloatingDimController? = null

    init {
        visibility = GONE
    }

    fun setFloatingDimEventListener(floatingDimEventListener: FloatingDimController) {
        floatingDimListener = floatingDimEventListener
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (!isVisible) {
            floatingDimListener?.setFloatingDimVisible(false)
        }
    }
}
