package com.minolio.base.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import unnamed.playBounce

open class BouncyButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Final so subclasses cannot bypass the wrapper. Each click bounces this button and passes the
     * click on to the given listener, which may be null.
     */
    final override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener { view -> view.playBounce(); listener?.onClick(view) }
    }
}
