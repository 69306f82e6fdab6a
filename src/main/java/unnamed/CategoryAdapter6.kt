/*
 * Keeps track of one highlighted category in a RecyclerView list and styles that row as selected.
 * The selected position is stored in the adapter and starts from the index that MenuGroup returns
 * for the given key. Each bind compares the row's position with that index and picks dark bold
 * text on white, or gray regular text on a light gray background. A click moves the index, rebinds
 * the affected rows and then reports the category to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class CategoryAdapter6(
    selectedCategoryKey: String,
    private val onCategorySelected: ValueCallback2<in Category, Unit>
) : ListAdapter<Category, CategoryAdapter6.CategoryViewHolder>(ItemDiffCallback()) {

    /**
     * onBindViewHolder compares each row position against this index, so changing it only takes
     * effect for rows that are rebound.
     */
    private var selectedIndex = MenuGroup.getIndexByKey(selectedCategoryKey)

    inner class CategoryViewHolder(val binding: AdminItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category, isSelected: Boolean) {
            binding.root.isSelected = isSelected
            binding.tvCategory.text = category.name

            if (isSelected) {
                binding.tvCategory.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.gray900)
                )
                TextViewUtils.setBold(binding.tvCategory, true)
                itemView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.white)
                )
            } else {
                binding.tvCategory.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.gray500)
                )
                TextViewUtils.setBold(binding.tvCategory, false)
                itemView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.gray150)
                )
            }

            // Notifying both positions makes the old row rebind as unselected and the new row as
            // selected. For example, moving from 2 to 5 rebinds only rows 2 and 5. Clicking the
            // row that is already selected notifies the same position twice.
            binding.root.setOnClickListener {
                val prevIndex = selectedIndex
                selectedIndex = adapterPosition

                notifyItemChanged(prevIndex)
                notifyItemChanged(selectedIndex)

                onCategorySelected.invoke(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = AdminItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedIndex == position)
    }
}
