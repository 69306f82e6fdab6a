/*
 * Holds the state of one drop-down filter: its options, which one is selected, its styling, and
 * listeners that callers set after construction. Only dropDownList takes part in data-class
 * equality.
 */
package com.tool.filter

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.StateSet

import unnamed.Selectable2

data class GlobalFilterSpinnerData<DATA : GlobalFilterView.FilterOption>(
    val dropDownList: ArrayList<DATA>?,
) : Selectable2 {

    override var isSelected = false
    override var selectedPosition = 0

    /**
     * A single wildcard state gives the text the #222222 colour in every state.
     */
    var checkBoxTextColor = ColorStateList(
        arrayOf(
            StateSet.WILD_CARD
        ),
        intArrayOf(Color.parseColor("#222222"))
    )
    var iconType = "ARROW"

    var checkChangedListener: GlobalFilterView.CheckChangedListener? = null
    var itemSelectedListener: GlobalFilterView.ItemSelectedListener? = null

    var hasMaximumHeight = true

}
