package com.minolio.itemcompare.select.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * A row of equally wide tabs, each drawn by a [TabHolder]. Exactly one tab is selected once any
 * tab has been selected; tapping another tab moves the selection and tells the listeners, first of
 * the tab that lost it, then of the tab that got it. Tapping the selected tab again does nothing.
 */
class ItemCompareTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(holder: TabHolder)
        fun onTabUnselected(holder: TabHolder)
    }

    abstract class TabHolder(val itemView: View) {
        /**
         * Called whenever the tab's selection changes, and once with false when it is added.
         */
        abstract fun onChangedSelected(isSelected: Boolean)
    }

    abstract class BaseTabHolder<VB : ViewBinding>(val binding: VB) : TabHolder(binding.root)

    private val listeners = arrayListOf<OnTabSelectedListener>()
    private var selectedTab: TabHolder? = null

    init {
        orientation = HORIZONTAL
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Appends the tab at the end. With setSelected the tab is selected right away and the
     * listeners are told, as a tap would.
     */
    fun addTab(holder: TabHolder, setSelected: Boolean) {
        addView(holder.itemView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        holder.itemView.setOnClickListener { selectTab(holder) }
        holder.itemView.isSelected = false
        holder.onChangedSelected(false)
        if (setSelected) {
            selectTab(holder)
        }
    }

    private fun selectTab(holder: TabHolder) {
        val previous = selectedTab
        if (previous === holder) return
        selectedTab = holder

        if (previous != null) {
            previous.itemView.isSelected = false
            previous.onChangedSelected(false)
            listeners.toList().forEach { it.onTabUnselected(previous) }
        }
        holder.itemView.isSelected = true
        holder.onChangedSelected(true)
        listeners.toList().forEach { it.onTabSelected(holder) }
    }
}
