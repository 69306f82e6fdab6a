/*
 * A horizontal RecyclerView that shows the items of its own IndicatorAdapter and follows a
 * ViewPager2. setUpViewPager sets up two paths: an AdapterChangeObserver on the pager's adapter
 * syncs visibility and count, and a page-change callback forwards each selected position to
 * setSelect.
 */
package com.minolio.base.presentation.variabletemplate.unit.product03

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.IndicatorAdapter

class TripleImgIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val indicatorAdapter = IndicatorAdapter()

    init {
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = indicatorAdapter
    }

    fun setUpViewPager(viewPager2: ViewPager2) {
        viewPager2.adapter?.let {
            // No observer is added if the pager has no adapter yet, and the count is synced only
            // on a later onChanged, not here.
            it.registerAdapterDataObserver(AdapterChangeObserver(it, this))
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorAdapter.setSelect(position)
            }
        })
    }
}
