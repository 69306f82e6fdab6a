/*
 * A RecyclerView adapter that binds category tab items from its own list and moves the selection
 * when a tab is tapped. setData replaces the whole list and redraws every row. Each view holder
 * passes its tapped adapter position to the callback built in onCreateHolder. That callback clears
 * the first selected item, selects the tapped one, refreshes both rows and only then calls
 * onClickCategory. On each bind the holder restyles the background from isSelected, but reloads
 * the image and texts only when the tag-change check reports new data.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt
import unnamed.TagChangeChecker as ViewDataChangeChecker

class CategoryTabAdapter2(
    property: ViewHolderProperty,
    private val onClickCategory: ParamFunction<Int, Unit>
) : BaseAdvertAdapter<CategoryTabAdapter2.CategoryTabViewHolder, CategoryContainer.ColorCategoryItemUiData>(property) {

    /**
     * The adapter owns this list; only setData and the click callback change it.
     */
    private val items = ArrayList<CategoryContainer.ColorCategoryItemUiData>()

    override fun getCurrentList(): List<CategoryContainer.ColorCategoryItemUiData> = items

    override fun getItemCount(): Int = items.size

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to dataList stay
     * hidden until setData runs again.
     */
    fun setData(dataList: ArrayList<CategoryContainer.ColorCategoryItemUiData>) {
        items.clear()
        items += dataList
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: CategoryTabViewHolder, position: Int) {
        // When safeGet yields null for the position, the holder keeps whatever it showed before.
        safeGet(items, position)?.let {
            holder.setData(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryTabViewHolder {
        return CategoryTabViewHolder(
            CategoryTabBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            property.bridgeCallback.displayMall.isEmartMallOrGrocery(),
            ParamFunction {
                // -1 when no item is currently selected.
                val index = items.indexOfFirst {
                    it.isSelected
                }
                // Ignores taps on the already selected tab and out-of-range positions such as
                // NO_POSITION (-1). Example: with 8 items and item 2 selected, tapping 2 does
                // nothing, while tapping 5 clears 2 and selects 5.
                if (index != it && it in items.indices) {
                    // getOrNull tolerates index -1 when nothing was selected yet.
                    items.getOrNull(index)?.isSelected = false
                    items[it].isSelected = true
                    if (index >= 0) notifyItemChanged(index)
                    notifyItemChanged(it)
                    // Runs after the local state and row refreshes, so the listener sees the new
                    // selection.
                    onClickCategory.invoke(it)
                }
            }
        )
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return safeGet(items, position)?.logData
    }

    inner class CategoryTabViewHolder(vBinding: CategoryTabBinding, private val isEmartMall: Boolean, onClick: ParamFunction<Int, Unit>) : BaseViewHolder5(vBinding.root), Selectable{

        private val binding = vBinding

        /**
         * Width of the selected border, computed once per holder from 2 via toPx and rounded to
         * whole pixels.
         */
        private val strokeWidth = 2.toPx().roundToInt()

        init {
            itemView.setOnClickListener {
                (it.tag as? CategoryContainer.ColorCategoryItemUiData)?.let {
                    sendReacting("t00054")
                    // Reads the position at tap time, so rows shifted after binding still report
                    // their current index.
                    onClick.invoke(bindingAdapterPosition)
                }
            }
        }
        private fun updateTabBold(isBold: Boolean) {
            if (isBold) {
                binding.tvCategoryTab01.setBold(true)
                binding.tvCategoryTab02.setBold(true)
            } else {
                binding.tvCategoryTab01.setMedium()
                binding.tvCategoryTab02.setMedium()
            }
        }
        fun setData(data: CategoryContainer.ColorCategoryItemUiData) {
            // Only the image and texts depend on this check; the background and text weight below
            // are reapplied on every bind.
            val isChanged = ViewDataChangeChecker.isChanged(itemView, data)
            if (isChanged) {
                ImageLoader.loadImage(null, 700, binding.ivCategoryTab, data.origin.imgFileNm ?: "", null)
                binding.tvCategoryTab01.text = data.origin.dispCtgNm
                binding.tvCategoryTab02.text = data.origin.dispCtgDesc
            }
            if (data.isSelected) {
                // The background drawable is set again before being changed, so the corner, stroke
                // and fill always start from the selected shape.
                binding.lyCategoryTab.setBackgroundResource(DrawableRes2.shape_template_img_category_tab_01_bg_selected)
                (binding.lyCategoryTab.background as? GradientDrawable)?.let {
                    // Corner radius is 15 passed through toPx when isCornerRound is set, otherwise
                    // square.
                    it.cornerRadius = if (data.isCornerRound) 15.toPx().toFloat() else 0f
                    it.setStroke(strokeWidth, data.colorUiData.selectedStrokeColor)
                    it.setColor(data.colorUiData.selectedBgColor)
                }
            } else {
                binding.lyCategoryTab.setBackgroundResource(DrawableRes2.shape_template_img_category_tab_01_bg_normal)
                (binding.lyCategoryTab.background as? GradientDrawable)?.let {
                    it.cornerRadius = if (data.isCornerRound) 15.toPx().toFloat() else 0f
                    // The unselected fill comes from a color resource chosen by the mall flag; no
                    // stroke is set here.
                    it.setColor(ContextCompat.getColor(itemView.context, if (isEmartMall) R.color.color_f3f5f7 else R.color.gray150))
                }
            }
            // Text weight follows the selection only when the mall flag is false.
            if (isEmartMall.not()) {
                updateTabBold(data.isSelected)
            }
        }

        /**
         * False whenever the tag holds no category item data.
         */
        override val isSelected: Boolean get() {
            return (itemView.tag as? CategoryContainer.ColorCategoryItemUiData)?.isSelected == true
        }

    }
}
