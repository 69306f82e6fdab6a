/*
 * Spinner that passes item-selected and nothing-selected callbacks on only after it has been
 * touched at least once. Selections made before any touch stay silent. Its own wrappers are
 * installed through super in init. The overridden setters only store the caller's listeners, so
 * callers cannot replace the wrappers.
 */
package com.tool.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

/**
 * 터치된 이후에만 아이템 선택 콜백을 전달하는 Spinner
 */
class TouchCheckSpinner @JvmOverloads constructor(
    cotext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSpinner(cotext, attrs, defStyleAttr, Spinner.MODE_DROPDOWN) {

    /**
     * Once set to true it is never cleared in this class.
     */
    private var touched: Boolean = false
    private var touchListener: OnTouchListener? = null
    private var itemSelectedListener: OnItemSelectedListener? = null

    init {
        super.setOnTouchListener { view, event ->
            onTouch(view, event)
        }

        super.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                if (touched) {
                    itemSelectedListener?.onNothingSelected(parent)
                }
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (touched) {
                    itemSelectedListener?.onItemSelected(parent, view, position, id)
                }
            }
        })
    }

    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        touchListener = l
    }

    /**
     * Returns false whatever the caller's listener returns, so the touch still reaches the
     * spinner's own handling and opens the dropdown.
     */
    private fun onTouch(v: View, event: MotionEvent): Boolean {
        touched = true

        touchListener?.onTouch(v, event)
        return false
    }
}
