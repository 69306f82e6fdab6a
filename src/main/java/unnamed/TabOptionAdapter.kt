/*
 * Shows bottom-sheet options as either a radio-button choice row or a plain text row, and reports
 * the tapped row's adapter position through onItemSelected. The view type is the ordinal of the
 * item's viewType, and onCreateViewHolder turns it back into an entry through entries. ListAdapter
 * diffs lists with ItemDiffCallback2, so updates arrive through submitList.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.AdminBottomSheetItem as TabOptionItem
import unnamed.AdminBottomSheetViewType as TabOptionViewType

class TabOptionAdapter(
    private val onItemSelected: (Int) -> Unit
) : ListAdapter<TabOptionItem, TabOptionAdapter.OptionViewHolder>(ItemDiffCallback2()) {

    override fun getItemViewType(position: Int): Int {
        val optionItem = getItem(position)
        // The ordinal maps back through entries[viewType]; for example, ordinal 1 selects the
        // entry at index 1.
        return optionItem.viewType.ordinal
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when covers every enum entry, so a new entry needs a new branch here.
        return when (TabOptionViewType.entries[viewType]) {
            TabOptionViewType.VIEW_TYPE_CHOICE_ITEM -> BottomSheetChoiceBinding.inflate(
                inflater,
                parent,
                false,
            ).run {
                OptionViewHolder.ChoiceViewHolder(
                    binding = this,
                    onItemSelected = onItemSelected
                )
            }
            TabOptionViewType.VIEW_TYPE_TEXT_ITEM -> AdminBottomSheetTextBinding.inflate(
                inflater,
                parent,
                false,
            ).run {
                OptionViewHolder.TextViewHolder(
                    binding = this,
                    onItemSelected = onItemSelected
                )
            }
        }
    }

    /**
     * Sealed, so bind dispatches to one of the two row types.
     */
    sealed class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: TabOptionItem)

        class ChoiceViewHolder(
            private val binding: BottomSheetChoiceBinding,
            private val onItemSelected: (Int) -> Unit
        ) : OptionViewHolder(binding.root) {
            override fun bind(item: TabOptionItem) {
                binding.rbButton.run {
                    text = item.data
                    // A null selected flag shows as unchecked.
                    isChecked = item.selected ?: false
                }
                // The listener is set again on each bind and reads bindingAdapterPosition at click
                // time, so a recycled row reports its current position, which may be NO_POSITION
                // during changes.
                binding.rbButton.setOnClickListener {
                    onItemSelected(bindingAdapterPosition)
                }
            }
        }

        class TextViewHolder(
            private val binding: AdminBottomSheetTextBinding,
            private val onItemSelected: (Int) -> Unit
        ) : OptionViewHolder(binding.root) {

            override fun bind(item: TabOptionItem) {
                binding.tvTitle.apply {
                    text = item.data
                }
                // In text rows the whole row is clickable, while in choice rows only the radio
                // button is.
                itemView.setOnClickListener { onItemClick() }
            }

            private fun onItemClick() {
                onItemSelected(bindingAdapterPosition)
            }
        }
    }
}
