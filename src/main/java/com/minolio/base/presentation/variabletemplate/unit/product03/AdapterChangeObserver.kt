/*
 * Keeps an indicator in step with a pager adapter: on a whole-data change it hides the indicator
 * for fewer than two items, otherwise shows it and matches its adapter's item count to the
 * pager's.
 */
package com.minolio.base.presentation.variabletemplate.unit.product03

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterChangeObserver(
    val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    val indicator: TripleImgIndicator
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        if(adapter.itemCount < 2) {
            indicator.visibility = View.GONE
        } else {
            indicator.visibility = View.VISIBLE
            if(indicator.indicatorAdapter.itemCount != adapter.itemCount) {
                indicator.indicatorAdapter.itemCount = adapter.itemCount
            }
        }
    }
}
