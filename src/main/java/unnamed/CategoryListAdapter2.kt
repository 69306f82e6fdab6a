/*
 * Shows a list of sibling categories as tab-like items whose background tint follows their
 * selected state. setData replaces the whole list and triggers a full rebind. Per-item binding
 * happens in CategoryViewHolder: onDataChanged sets the label and the selection, while
 * onDataDuplicated refreshes only the selection. A click on an item that is not yet selected sends
 * a reaction and lands on that item's category, through the delegate taken from the holder
 * property.
 */
package unnamed

import android.content.res.ColorStateList
import android.util.StateSet
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData

@StabilityInferred(parameters = 0)
class CategoryListAdapter2(property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseAdvertAdapter<CategoryListAdapter2.CategoryViewHolder, SiblingsCtgListDrawerItemUiData>(property) {

    /**
     * Backing list owned by the adapter; getCurrentList and getItemCount read it directly, so it
     * changes only through setData.
     */
    private val items = ArrayList<SiblingsCtgListDrawerItemUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        items.safeGet(position)?.logData

    override fun getCurrentList(): List<SiblingsCtgListDrawerItemUiData> = items

    override fun getItemCount(): Int = items.size
    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {}

    /**
     * Copies the caller's elements into the adapter's own list, so later changes to dataList don't
     * reach the adapter until setData is called again.
     */
    fun setData(dataList: ArrayList<SiblingsCtgListDrawerItemUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(parent, property)

    class CategoryViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
        BindingViewHolder2<ItemCategoryTabBinding, SiblingsCtgListDrawerItemUiData>(
            ItemCategoryTabBinding.inflate(getInflater(parent), parent, false), property
        ) {
        override fun onDataChanged(data: SiblingsCtgListDrawerItemUiData, position: Int) {
            binding.root.setText(data.dispCtgNm)
            itemView.isSelected = data.isSelected
        }

        override fun onDataDuplicated(data: SiblingsCtgListDrawerItemUiData, position: Int) {
            itemView.isSelected = data.isSelected
        }

        init {
            // The first state set that matches wins, so the wildcard must stay last: selected or
            // pressed items get gray900 and all others get gray150.
            binding.root.backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_pressed),
                    StateSet.WILD_CARD
                ), intArrayOf(
                    ResourcesCompat.getColor(itemView.context.resources, R.color.gray900, null),
                    ResourcesCompat.getColor(itemView.context.resources, R.color.gray900, null),
                    ResourcesCompat.getColor(itemView.context.resources, R.color.gray150, null)
                )
            )

            itemView.setOnClickListener { v ->
                onItemClick(this, property, v)
            }
        }

        companion object {
            private fun onItemClick(
                holder: CategoryViewHolder,
                property: BaseUnitViewHolder.ViewHolderProperty, v: View
            ) {
                (v.tag as? SiblingsCtgListDrawerItemUiData)?.also {
                    // Tapping the category already shown does nothing, so no reaction is sent and
                    // the landing is not repeated.
                    if (it.isSelected) {
                        return
                    }
                    holder.sendReacting("t00054")

                    CategoryLanding.landToCategory(
                        it.dispCtgId, it.linkUrl, property.customProperty as? CategoryModuleDelegate
                    )
                }
            }
        }
    }
}
