/*
 * Shows one filter label inflated from item_search_filter_page_text_item, with a selected state
 * that makes the text bold and updates accessibility.
 */
package com.minolio.feature.comm.unit.pagefilterlist

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.AccessibilityType
import unnamed.AccessibilityUtils
import kr.co.minolio.R

class FilterPageItemView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    private var nameText: TextView? = null

    val text: String
        get() {
            return nameText!!.text.toString()
        }

    init {
        // Inflated in init, so nameText is set before any of the methods below run.
        nameText = LayoutInflater.from(context).inflate(
            R.layout.item_search_filter_page_text_item,
                this, true
        ).findViewById(R.id.text_name)
    }

    fun setItem(text: String?) {
        setText(text)
    }

    fun setSelectedView(isSelected: Boolean) {
        val text = nameText?.text?.toString() ?: ""
        // Uses the current label so accessibility announces the item together with its selected
        // state.
        AccessibilityUtils.setAccessibility(this, text, AccessibilityType.SelectableItem, isSelected)
        setSelected(isSelected)
        nameText!!.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setText(text: String?) {
        // Null or empty input leaves the previous label in place.
        if (!TextUtils.isEmpty(text)) nameText!!.text = text
    }
}
