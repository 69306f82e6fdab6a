/*
 * A FrameLayout that passes each configuration change to a single callback, if one has been set.
 */
package com.tool.viewgroup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Configuration 변경에 대한 처리를 하기 위한 FrameLayout
 *
 * Field에 callback을 설정하면 onConfigurationChanged가 call됩니다.
 */
class ConfigureFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var callback: ConfigurationCallback? = null

    /**
     * Nothing happens until setCallback has been called; each new callback replaces the previous
     * one.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        callback?.onConfigurationChanged(newConfig)
    }

    /**
     * Declared as a fun interface so that a Kotlin lambda can be passed to setCallback.
     */
    fun interface ConfigurationCallback {
        fun onConfigurationChanged(newConfig: Configuration?)
    }

    fun setCallback(callback: ConfigurationCallback) {
        this.callback = callback
    }
}
