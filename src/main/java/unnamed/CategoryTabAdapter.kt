/*
 * Shows category tabs with an icon and a name, and keeps a single selection inside its own copy of
 * the list. A tab click moves the isSelected flag from the old item to the clicked one, rebinds
 * only those two rows and then reports both indexes to onClickCategory. The holder reads the
 * selection from the item held in its view's tag, not from the data argument. It draws the stroke
 * and the title style from that.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.TagChangeChecker as ViewDataChangeChecker

class CategoryTabAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty,
    private val onClickCategory: (Int, Int) -> Unit,
) : BaseAdvertAdapter<CategoryTabAdapter.CategoryTabViewHolder, CategoryContainer.DisplayCategoryTabUiData>(property) {

    /**
     * Only the list is copied; the items are the caller's own objects, so the isSelected changes
     * made on click are visible to the caller too.
     */
    private val categories = arrayListOf<CategoryContainer.DisplayCategoryTabUiData>()

    override fun getItemCount(): Int = categories.size

    override fun getCurrentList(): List<CategoryContainer.DisplayCategoryTabUiData> = categories

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return categories.safeGet(position)?.logData
    }

    /**
     * The list is copied in, so later changes to dataList do not reach the adapter. Every row is
     * rebound to the new list, whose size may differ.
     */
    fun setData(dataList: List<CategoryContainer.DisplayCategoryTabUiData>) {
        categories.clear()
        categories.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: CategoryTabViewHolder, position: Int) {
        categories.safeGet(position)?.let {
            holder.setData(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryTabViewHolder {
        val binding = CategoryTabBinding.inflate(parent.inflater, parent, false)
        return CategoryTabViewHolder(binding) { position ->
            val selectedIndex = categories.indexOfFirst { it.isSelected }
            if (selectedIndex != position) {
                categories.getOrNull(selectedIndex)?.isSelected = false
                categories[position].isSelected = true
                if (selectedIndex >= 0) notifyItemChanged(selectedIndex)
                notifyItemChanged(position)
            }
            // Also runs when the selected tab is clicked again, with both indexes equal and no
            // rows rebound.
            onClickCategory(selectedIndex, position)
        }
    }

    class CategoryTabViewHolder(
        private val vBinding: CategoryTabBinding,
        onClick: (Int) -> Unit,
    ) : BaseViewHolder5(vBinding.root), Selectable {
        private val strokeWidth: Int = itemView.context.resources
            .getDimensionPixelOffset(DimensionIds.template_unit_em_sorting_tab_inner_stroke_width)
        /**
         * mutate gives this holder its own drawable state, so setStroke below does not change the
         * same drawable shown elsewhere.
         */
        private val selectedBackground: Drawable? = ResourcesCompat.getDrawable(
            itemView.context.resources,
            DrawableRes2.shape_template_sorting_tab_inner_selected,
            null,
        )?.mutate()
        private val selectedColor = ContextCompat.getColor(itemView.context, R.color.gray900)
        private val unselectedColor = ContextCompat.getColor(itemView.context, R.color.gray600)

        init {
            // The drawable is an overlay drawn over the icon, so later stroke changes appear
            // around the icon without a new image load.
            vBinding.sdIcon.hierarchy.setOverlayImage(selectedBackground)
            itemView.setOnClickListener {
                (itemView.tag as? CategoryContainer.DisplayCategoryTabUiData)?.let {
                    sendReacting("t00054")
                    onClick(bindingAdapterPosition)
                }
            }
        }

        override val isSelected: Boolean get() {
            return (itemView.tag as? CategoryContainer.DisplayCategoryTabUiData)?.isSelected == true
        }

        fun setData(data: CategoryContainer.DisplayCategoryTabUiData) {
            // The image and name are reloaded only when the checker reports a change. Stroke and
            // colours are applied on every bind, because a click flips isSelected on the same
            // object.
            if (ViewDataChangeChecker.isChanged(itemView, data)) {
                FrescoImageLoader.loadImage(700, vBinding.sdIcon, data.origin.imgFileNm ?: "", null)
                vBinding.tvTitle01.text = data.tabNm
            }

            (selectedBackground as? GradientDrawable)?.run {
                // An unselected tab gets colour 0, which is fully transparent. A selected tab uses
                // the item's strokeColor, or gray900 when it has none.
                val color = if (isSelected) data.strokeColor ?: selectedColor else 0
                setStroke(strokeWidth, color)
            }

            vBinding.tvTitle01.setBold(isSelected)
            if (isSelected) {
                vBinding.tvTitle01.setTextColor(data.strokeColor ?: selectedColor)
            } else {
                vBinding.tvTitle01.setTextColor(unselectedColor)
            }
        }
    }
}
