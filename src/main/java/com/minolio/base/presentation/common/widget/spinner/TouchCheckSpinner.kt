/*
 * A drop-down AppCompatSpinner that forwards item-selected events only after it has received a
 * touch, so selections made in code before any touch are dropped. init installs internal touch and
 * selection listeners on the superclass. The public setters are overridden to store the caller's
 * listeners, which the internal ones then forward to.
 */
package com.minolio.base.presentation.common.widget.spinner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

@SuppressLint("ClickableViewAccessibility")
class TouchCheckSpinner @JvmOverloads constructor(
    cotext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSpinner(cotext, attrs, defStyleAttr, Spinner.MODE_DROPDOWN) {

    /**
     * Set on the first touch event and never cleared, so after that every selection is forwarded,
     * including ones made in code.
     */
    private var touched = false
    private var touchListener: View.OnTouchListener? = null
    private var itemSelectedListener: OnItemSelectedListener? = null

    init {
        // Calls super because the override below only stores the listener. Returning false
        // regardless of the caller's result keeps the spinner's own touch handling running.
        super.setOnTouchListener next@{ v, event ->
            touched = true
            touchListener?.onTouch(v, event)
            return@next false
        }
        super.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (touched) {
                    itemSelectedListener?.onItemSelected(parent, view, position, id)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                if (touched) {
                    itemSelectedListener?.onNothingSelected(parent)
                }
            }
        })
    }

    /**
     * Stores the listener only; the listener installed in init stays the one the platform calls.
     */
    override fun setOnItemSelectedListener(itemSelectedListener: OnItemSelectedListener?) {
        this.itemSelectedListener = itemSelectedListener
    }

    override fun setOnTouchListener(touchListener: View.OnTouchListener?) {
        this.touchListener = touchListener
    }
}
