/*
 * Lists category rows and opens a row's link when it is tapped. setData copies the given list into
 * a private backing list and refreshes everything. getCurrentList and getLogDataAt read from that
 * same list, so logging data lines up with the positions shown. onBindHolder does nothing here;
 * row content is set in the inner holder's onDataChanged, which reads the adapter's list to decide
 * the divider.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaroQuickLnbCategoryItemBinding as CategoryItemBinding

class CategoryListAdapter4 constructor(
    property: ViewHolderProperty,
) : BaseAdvertAdapter<CategoryListAdapter4.CategoryViewHolder, BaroQuickLnbCategoryInnerUiData>(property) {

    private val items = ArrayList<BaroQuickLnbCategoryInnerUiData>()

    override fun getCurrentList(): List<BaroQuickLnbCategoryInnerUiData> = items

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // getOrNull returns null instead of throwing when position falls outside the list, such as
        // a stale holder after setData shrank it.
        return items.getOrNull(position)?.reactingLogData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent, property)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {}

    fun setData(list: ArrayList<BaroQuickLnbCategoryInnerUiData>) {
        // The list is copied rather than kept, so later changes to the caller's list do not reach
        // the adapter until setData runs again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BindingViewHolder2<CategoryItemBinding, BaroQuickLnbCategoryInnerUiData>(
        CategoryItemBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {
        init {
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // If the tag is null or not a BaroQuickLnbCategoryInnerUiData, the click is ignored
            // and nothing is logged.
            val item = itemView.tag as? BaroQuickLnbCategoryInnerUiData
            if (item != null) {
                sendReacting("t00001")
                UrlOpener.openUrl(item.linkUrl)
            }
        }

        override fun onDataChanged(data: BaroQuickLnbCategoryInnerUiData, position: Int) {
            vBinding.run {
                tvCategory.text = data.categoryName
                with(ProductImageBinder) {
                    sdvCategory.setStoreImageData(data.imageData, 0)
                }
                ncNew.visibility = if (data.showNewDot) View.VISIBLE else View.GONE
                // The divider is hidden on the last row: with 5 items lastIndex is 4, so positions
                // 0–3 show it and position 4 does not.
                vUnderLine.visibility = if (position < items.lastIndex) View.VISIBLE else View.GONE
            }
        }
    }
}
