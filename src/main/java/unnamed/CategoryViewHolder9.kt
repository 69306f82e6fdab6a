/*
 * Shows a category list as a horizontal, center-scrolling row inside a list row. Each bind hides
 * the inner list, scrolls it to the selected position and hands the adapter the new items. The
 * list is then made visible again from a posted callback through the companion helper.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.center.CenterScrollLayoutManager

class CategoryViewHolder9(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<ItemCategoryBinding, CategoryUiData>(
    vBinding = ItemCategoryBinding.inflate(getInflater(parent), parent, false), property
) {
    /**
     * Created once per holder and reused for every bind, so each bind only hands it new data.
     */
    private val adapter = SiblingItemAdapter(property)

    init {
        binding.rvCtg.also {
            it.layoutManager = CenterScrollLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(SpacingItemDecoration2(16, 10))
            it.adapter = adapter
        }
    }

    override fun onDataChanged(data: CategoryUiData, position: Int) {
        // The list stays hidden until the scroll position has been applied
        binding.rvCtg.visibility = View.INVISIBLE
        binding.rvCtg.scrollToPosition(data.selectedPosition)
        adapter.setData(data.dataList)
        // Post defers the reveal to the view's message queue, so the list only shows after the
        // scroll and data changes queued above are handled.
        binding.rvCtg.post { showRecycler(this) }
    }

    companion object {
        private fun showRecycler(holder: CategoryViewHolder9) {
            holder.binding.rvCtg.visibility = View.VISIBLE
        }
    }
}
