/*
 * Shows quick-category rows, each with a name, an image and a new-item dot, and opens an item's
 * link when its row is tapped. setData replaces the whole list and redraws every row.
 * getCurrentList and getLogDataAt both read the same backing list by position.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaroQuickLnbCategoryItemBinding as CategoryItemBinding
import unnamed.ProductImageBinder as StoreImageLoader

class CategoryListAdapter3(
    property: ViewHolderProperty,
) : BaseAdvertAdapter<CategoryListAdapter3.CategoryItemHolder, BaroQuickLnbCategoryInnerUiData>(property) {

    /**
     * setData copies the caller's list into this one, so later changes to the caller's list do not
     * show here.
     */
    private val items = ArrayList<BaroQuickLnbCategoryInnerUiData>()

    override fun getLogDataAt(
        holder: RecyclerView.ViewHolder,
        position: Int
    ): ReactingLogData? {
        // getOrNull returns null for a position outside the list instead of throwing.
        return items.getOrNull(position)?.reactingLogData
    }

    override fun getCurrentList(): List<BaroQuickLnbCategoryInnerUiData> {
        // Returns the backing list itself, not a copy, so it changes on the next setData.
        return items
    }

    override fun onBindHolder(holder: CategoryItemHolder, position: Int) {

    }

    fun setData(list: ArrayList<BaroQuickLnbCategoryInnerUiData>) {
        items.clear()
        items.addAll(list)
        // There is no diffing: every row is rebound, even when the list is the same.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryItemHolder {
        return CategoryItemHolder(parent, property)
    }

    inner class CategoryItemHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
    ) : BindingViewHolder2<CategoryItemBinding, BaroQuickLnbCategoryInnerUiData>(
        CategoryItemBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

        init {
            itemView.setOnClickListener {
                // as? yields null for any tag of another type, and then the click does nothing and
                // sends no log.
                val data = itemView.tag as? BaroQuickLnbCategoryInnerUiData
                data?.let {
                    sendReacting("t00081")
                    UrlOpener.openUrl(it.linkUrl)
                }
            }
        }

        override fun onDataChanged(data: BaroQuickLnbCategoryInnerUiData, position: Int) {
            binding.tvCategory.text = data.categoryName
            with(StoreImageLoader) {
                binding.sdvCategory.setStoreImageData(data.imageData, 0)
            }
            binding.ncNew.isVisible = data.showNewDot
        }
    }
}
