/*
 * Data-binding adapter that pushes a filter item list into a RecyclerView's SimpleGlobalAdapter.
 */
package unnamed

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("bindGlobalFilterList")
fun setGlobalFilterList(recyclerView: RecyclerView, items: ArrayList<HolderInfo>?) {
    // Does nothing when the adapter is another type or items is null, so the current list stays
    // shown.
    if (recyclerView.adapter is SimpleGlobalAdapter && items != null) {
        (recyclerView.adapter as SimpleGlobalAdapter).submitList(items)
        (recyclerView.adapter as SimpleGlobalAdapter).notifyItemRangeChangedAll()
    }
}
