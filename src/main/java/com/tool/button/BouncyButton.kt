/*
 * Every listener set on this button is wrapped so that each click first calls playBounce and then
 * passes the click, with this view, on to the given listener.
 */
package com.tool.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import unnamed.playBounce

open class BouncyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    // ================================
    // Click Listener
    // ================================

    final override fun setOnClickListener(listener: OnClickListener?) {
        // A null listener is wrapped too, so the button stays clickable and a click still runs
        // playBounce.
        super.setOnClickListener {
            bounceClick(listener)
        }
    }

    private fun bounceClick(
        listener: OnClickListener?
    ) {
        playBounce()
        listener?.onClick(this)
    }

}
