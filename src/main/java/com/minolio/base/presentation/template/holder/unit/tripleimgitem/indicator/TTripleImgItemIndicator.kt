/*
 * Shows a page indicator as a horizontal RecyclerView backed by its own IndicatorAdapter.
 * setUpViewPager ties it to a ViewPager2: an IndicatorDataObserver on the pager's adapter drives
 * visibility and count, and a page-change callback forwards each selected position to the
 * indicator adapter.
 */
package com.minolio.base.presentation.template.holder.unit.tripleimgitem.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.IndicatorAdapter

class TTripleImgItemIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(
    context, attrs, defStyleAttr
) {
    val indicatorAdapter = IndicatorAdapter()

    init {
        this.isNestedScrollingEnabled = false
        // With no item animator, selection changes redraw without change animations.
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = indicatorAdapter
    }

    fun setUpViewPager(viewPager2: ViewPager2) {
        // The pager's adapter must be set before this call; with none, only selection is tracked.
        // Registering does not fire onChanged, so count and visibility update on the adapter's
        // next full change.
        viewPager2.adapter?.let {
            it.registerAdapterDataObserver(IndicatorDataObserver(it, this))
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorAdapter.setSelect(position)
            }
        })
    }
}
