/*
 * Forwards every configuration change to an optional listener, after RecyclerView's own handling
 * has run. The three constructors only pass through to RecyclerView, so the view can be built in
 * code or inflated from XML.
 */
package com.minolio.feature.abcmm.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Configuration이 바뀌었을 때 callback으로 전달하는 RecyclerView
 * **/
class StoreConfigureRecyclerView : RecyclerView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var callback: ConfigurationChangeListener? = null

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Nothing happens when no listener is set.
        callback?.onConfigurationChanged(newConfig)
    }

    interface ConfigurationChangeListener {
        fun onConfigurationChanged(newConfig: Configuration?)
    }

}
