/*
 * A ConstraintLayout that passes each configuration change to one optional listener set through
 * setCallback; with no listener the change goes nowhere.
 */
package com.tool.viewgroup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Configuration 변경에 대한 처리를 하기 위한 ConstraintLayout
 *
 * Field에 callback을 설정하면 onConfigurationChanged가 call됩니다.
 */
class ConfigureConstraintLayout : ConstraintLayout {
    interface OnConfigurationChangedListener {
        fun onConfigurationChanged(newConfig: Configuration?)
    }

    /**
     * Holds one listener at a time; setCallback replaces it, and passing null clears it.
     */
    private var callback: OnConfigurationChangedListener? = null


    /**
     * The constructors mirror every ConstraintLayout variant, so the view can be built in code or
     * inflated from XML with or without a style.
     */
    constructor(context: Context) : super(context)

    override fun onConfigurationChanged(newConfig: Configuration) {
        callback?.onConfigurationChanged(newConfig)
    }

    fun setCallback(callback: OnConfigurationChangedListener?) {
        this.callback = callback
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

}
