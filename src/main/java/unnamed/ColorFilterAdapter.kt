/*
 * Shows search filter chips: a colour swatch for items in a colour section, otherwise a text label
 * with an optional badge. The list is held by an AsyncListDiffer, so setData diffs the new list
 * off the main thread and then sends item-level notifications to this adapter. onBindHolder is
 * empty. The holder's onDataChanged and onDataDuplicated draw the rows. A click passes the item's
 * origin to the filter manager taken from property.customProperty and logs a reaction.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.SearchPropertyFilterItemFilterUiData as SearchPropertyFilterItemUiData

class ColorFilterAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseAdvertAdapter<ColorFilterAdapter.ColorFilterViewHolder, SearchPropertyFilterItemUiData>(property) {

    /**
     * AdapterListUpdateCallback turns each diff result into notifyItem calls on this adapter.
     */
    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(ColorFilterDiffCallback()).build(),
    )

    override fun getCurrentList(): List<SearchPropertyFilterItemUiData> = differ.currentList

    /**
     * The count is read from the differ so it matches the list last committed, not one still being
     * diffed.
     */
    override fun getItemCount(): Int = getCurrentList().size

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return getCurrentList().safeGet(position)?.logData
    }

    override fun onBindHolder(holder: ColorFilterViewHolder, position: Int) {
    }

    fun setData(
        dataList: ArrayList<SearchPropertyFilterItemUiData>,
        commitCallback: Runnable = Runnable {},
    ) {
        // AsyncListDiffer skips the diff when the very same list instance is submitted again, and
        // only runs the callback; a changed list needs a new instance. commitCallback runs once
        // the list is committed.
        differ.submitList(dataList, commitCallback)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ColorFilterViewHolder {
        return ColorFilterViewHolder(parent, property)
    }

    class ColorFilterViewHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty,
    ) : BindingViewHolder2<SearchPropertyFilterBinding, SearchPropertyFilterItemUiData>(
        SearchPropertyFilterBinding.inflate(parent.inflater, parent, false),
        property,
    ) {

        init {
            binding.sdColorChip.updateRoundingParams {
                // Makes the image shrink to fit inside the border instead of being drawn under it.
                setScaleDownInsideBorders(true)
            }

            itemView.setOnClickListener {
                (itemView.tag as? SearchPropertyFilterItemUiData)?.let { item ->
                    val filterManager = (property.customProperty as? FilterProvider2)?.filterManager
                    filterManager?.onSelectFilter(item.origin)
                    sendReacting("t00027", item.origin.getSelectionUnitText(filterManager))
                }
            }
        }

        override fun onDataChanged(data: SearchPropertyFilterItemUiData, position: Int) {
            // A null isColorSection is treated as a text chip.
            if (data.origin.isColorSection == true) {
                binding.lcBadge.visibility = View.GONE
                binding.vFilter.visibility = View.GONE
                binding.gpColorChip.visibility = View.VISIBLE
                // Drops the image of a previous bind before the new one is loaded.
                binding.sdColorChip.setController(null)
                binding.sdColorChip.updateRoundingParams {
                    // White-bordered items get a zero-width border; all others get a 1
                    // px-converted gray300 border.
                    if (data.isBorderWhite) {
                        setBorder(0, 0f)
                    } else {
                        val borderColor = ContextCompat.getColor(itemView.context, R.color.gray300)
                        setBorder(borderColor, 1.toPx())
                    }
                }

                // The plain colour shows behind the image, and is all that shows when colorImgUrl
                // is null.
                binding.sdColorChip.hierarchy.setBackgroundImage(ColorDrawable(data.color))
                FrescoImageLoader.loadImage(700, binding.sdColorChip, data.colorImgUrl ?: "", null)
            } else {
                if (data.origin.badgeText.isNullOrEmpty()) {
                    binding.lcBadge.visibility = View.GONE
                } else {
                    binding.lcBadge.visibility = View.VISIBLE
                    binding.lcBadge.setText(data.origin.badgeText)
                }

                binding.vFilter.visibility = View.VISIBLE
                binding.gpColorChip.visibility = View.GONE
                binding.vFilter.setText(data.origin.name)
            }

            bindSelection(data)
        }

        /**
         * For a duplicated item only the selection state is refreshed; text, badge and swatch stay
         * as bound.
         */
        override fun onDataDuplicated(data: SearchPropertyFilterItemUiData, position: Int) {
            bindSelection(data)
        }

        private fun bindSelection(data: SearchPropertyFilterItemUiData) {
            itemView.isSelected = data.isSelected
            binding.vFilter.isSelected = data.isSelected
            // Selected chips get the small close icon and a right padding of 6 instead of 8.
            if (!data.isSelected) {
                binding.vFilter.setCompoundDrawables(0, 0)
                binding.vFilter.setPaddingRight(8)
            } else {
                binding.vFilter.setCompoundDrawables(0, DrawableRes2.svg_close_small)
                binding.vFilter.setPaddingRight(6)
            }

            AccessibilityHelper.setAccessibility(itemView, data.origin.name, ToggleUiState.Selected(data.isSelected))
        }

    }

    class ColorFilterDiffCallback : DiffUtil.ItemCallback<SearchPropertyFilterItemUiData>() {
        override fun areItemsTheSame(
            oldItem: SearchPropertyFilterItemUiData,
            newItem: SearchPropertyFilterItemUiData,
        ): Boolean {
            // Items count as the same filter when their selectionKey matches.
            return oldItem.origin.selectionKey == newItem.origin.selectionKey
        }

        override fun areContentsTheSame(
            oldItem: SearchPropertyFilterItemUiData,
            newItem: SearchPropertyFilterItemUiData,
        ): Boolean {
            // Returning false marks every kept item as changed, so every row is rebound after each
            // submit and picks up selection flips on any item.
            return false
        }
    }

}
