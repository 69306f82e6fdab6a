/*
 * Watches a pager adapter and keeps its indicator in step on each full data change: it hides the
 * indicator below two items and otherwise shows it and matches its item count.
 */
package com.minolio.base.presentation.template.holder.unit.tripleimgitem.indicator

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IndicatorDataObserver(
    val adapter: RecyclerView.Adapter<*>,
    val indicator: TTripleImgItemIndicator
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        if (adapter.itemCount < 2) {
            indicator.visibility = View.GONE
        } else {
            indicator.visibility = View.VISIBLE
            // The count is pushed only when it differs, so unchanged data leaves the indicator
            // adapter alone.
            if (indicator.indicatorAdapter.itemCount != adapter.itemCount)
                indicator.indicatorAdapter.setItemCount(adapter.itemCount)
        }
    }
}
