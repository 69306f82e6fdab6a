package com.minolio.base.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import unnamed.AccessibilityUtils

open class BouncyButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Final so subclasses cannot bypass the wrapper. Each click hands this button and the given
     * listener, which may be null, to AccessibilityUtils.
     */
    final override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener { AccessibilityUtils.setBouncyClickListener(this, listener) }
    }
}
