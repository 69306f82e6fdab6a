/*
 * Forwards configuration changes reaching this frame layout to a single registered listener
 * instead of letting the layout handle them itself. A listener must be set through setCallback
 * first, or changes are dropped.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

class ConfigureFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface ConfigurationChangeListener {
        fun onConfigurationChanged(newConfig: Configuration?)
    }

    private var callback: ConfigurationChangeListener? = null

    /**
     * Replaces any earlier listener.
     */
    fun setCallback(callback: ConfigurationChangeListener){
        this.callback = callback
    }

    // Hands configuration changes to the callback only; the default handling is not invoked.
    override fun onConfigurationChanged(newConfig: Configuration?) {
        callback?.onConfigurationChanged(newConfig)
    }
}
