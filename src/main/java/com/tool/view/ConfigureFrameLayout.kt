/*
 * A FrameLayout that forwards each configuration change it receives to one listener. A later
 * setCallback replaces the earlier listener, and with no listener set the change is dropped.
 */
package com.tool.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

class ConfigureFrameLayout : FrameLayout {
    private var callback: ConfigurationChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onConfigurationChanged(newConfig: Configuration?) {
        callback?.onConfigurationChanged(newConfig)
    }

    fun setCallback(callback: ConfigurationChangeListener) {
        this.callback = callback
    }

    interface ConfigurationChangeListener {
        fun onConfigurationChanged(newConfig: Configuration?)
    }
}
