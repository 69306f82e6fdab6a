/*
 * Holds the state of one layer-style filter: its values, which one is selected, and how it is
 * drawn. Only layerList takes part in data-class equality, because the other fields lie outside
 * the constructor.
 */
package com.tool.filter

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.StateSet
import android.view.View

import androidx.core.content.ContextCompat

import com.environs.SsgApplication

import kr.co.minolio.R
import unnamed.Selectable2
import unnamed.safeGet

data class GlobalFilterLayerData<DATA : GlobalFilterView.FilterValue>(
    val layerList: ArrayList<DATA>?,
) : Selectable2  {

    override var isSelected = false
    override var selectedPosition = 0
    var clickListener: (View.OnClickListener)? = null

    var prevPos = 0
    var layerTitle = ""
    /**
     * The selected state uses R.color.black, read through SsgApplication.sActivityContext when the
     * object is built. Every other state uses Color.BLACK.
     */
    var textColor = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_selected),
            StateSet.WILD_CARD
        ),
        intArrayOf(
            ContextCompat.getColor(SsgApplication.sActivityContext, R.color.black),
            Color.BLACK
        )
    )
    var iconType = "ARROW"

    fun getDispTxt(): String {
        // Yields an empty string when layerList is null or safeGet finds nothing at
        // selectedPosition.
        return layerList.safeGet(selectedPosition)?.filterName ?: ""
    }
}
