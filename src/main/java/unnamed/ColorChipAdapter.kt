/*
 * Shows color filter chips in a RecyclerView, keeping its own list that setData replaces
 * wholesale. Each row is drawn in onDataChanged: name, border, background color and remote image,
 * and then the selection state. onDataDuplicated reapplies only that selection state. A chip click
 * reads the bound item from itemView.tag and the selection state from property.customProperty,
 * applies the filter and sends a log event.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.ColorFilterItemUiData as ColorFilterItem

class ColorChipAdapter(
    property: ViewHolderProperty,
) : BaseAdvertAdapter<ColorChipAdapter.ColorChipViewHolder, ColorFilterItem>(property) {
    /**
     * Backing list; getCurrentList hands this same list out, so later setData calls change what
     * callers see.
     */
    private val items = mutableListOf<ColorFilterItem>()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ColorChipViewHolder {
        return ColorChipViewHolder(parent, property)
    }

    override fun onBindHolder(holder: ColorChipViewHolder, position: Int) {}

    override fun getCurrentList(): List<ColorFilterItem> = items

    override fun getItemCount(): Int = items.size

    /**
     * A null from safeGet, such as for a position past the list, yields no log data.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        items.safeGet(position)?.logData

    /**
     * Copies into the adapter's own list rather than keeping the passed ArrayList, then rebinds
     * every row.
     */
    fun setData(dataList: ArrayList<ColorFilterItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    class ColorChipViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BindingViewHolder2<ColorChipBinding, ColorFilterItem>(
        ColorChipBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

        /**
         * Runs once per holder, so the click listener reads the tag at click time and never
         * captures one item.
         */
        init {
            binding
                .sdColorChip
                .updateRoundingParams {
                    setScaleDownInsideBorders(true)
                }

            binding.root.setOnClickListener {
                val item = itemView.tag as? ColorFilterItem
                val state = property.customProperty as? UnitViewState
                // If either the tag or the state is missing, the click does nothing.
                if (item != null && state != null) {
                    state.status?.onSelectFilter(item.origin)

                    sendReacting(
                        "t00027",
                        item.origin.getSelectionUnitText(state.status)
                    )
                }
            }
        }

        override fun onDataChanged(data: ColorFilterItem, position: Int) {
            with(binding) {
                tvName.text = data.origin.name

                sdColorChip.updateRoundingParams {
                    // A white-bordered chip gets a transparent zero-width border; any other gets a
                    // gray300 border of 1 passed through toPx.
                    if (data.isBorderWhite) {
                        setBorder(Color.TRANSPARENT, 0f)
                    } else {
                        setBorder(ContextCompat.getColor(itemView.context, R.color.gray300), 1.toPx())
                    }
                }

                // The solid color is set as the hierarchy background, under the image that
                // FrescoImageLoader loads next.
                sdColorChip.hierarchy.setBackgroundImage(ColorDrawable(data.color))

                FrescoImageLoader.loadImage(0, sdColorChip, data.colorImgUrl, null)
            }
            bindState(data)
        }

        override fun onDataDuplicated(data: ColorFilterItem, position: Int) {
            bindState(data)
        }

        /**
         * Bold text, the view's selected flag and the accessibility toggle state all follow
         * isSelected.
         */
        private fun bindState(data: ColorFilterItem) {
            binding.tvName.setBold(data.isSelected)

            // a11y
            itemView.isSelected = data.isSelected
            AccessibilityHelper.setAccessibility(itemView, data.origin.name, ToggleUiState.Selected(data.isSelected))
        }
    }
}
