/*
 * Shows category items as rows and moves the selection to the row that is clicked. setData copies
 * the given items into the adapter's own list and redraws every row. Each holder's click reaches
 * the lambda built in onCreateHolder. That lambda changes isSelected on the item objects
 * themselves, redraws the old and new rows, and then calls onClickCategory. The holder's setData
 * draws a selected row with a coloured border and a bold title. It draws other rows with no border
 * and gray text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.AltColorCategoryItemBinding as CategoryItemBinding
import unnamed.CategoryContainer.AltColorCategoryItemUiData

class CategoryAdapter5(
    property: BaseUnitViewHolder.ViewHolderProperty,
    private val onClickCategory: (position: Int) -> Unit
) : BaseAdvertAdapter<CategoryAdapter5.CategoryViewHolder, CategoryContainer.AltColorCategoryItemUiData>(property) {
    /**
     * Owned by the adapter. getCurrentList hands out this same list rather than a copy, so callers
     * see later changes.
     */
    private val categoryItems = ArrayList<AltColorCategoryItemUiData>()


    override fun getItemCount(): Int {
        return categoryItems.size
    }

    /**
     * Copies the references into categoryItems, so the caller's list can change later without
     * affecting the adapter. The item objects themselves are shared with the caller.
     */
    fun setData(items: ArrayList<AltColorCategoryItemUiData>) {
        categoryItems.clear()
        categoryItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(
            binding,
            property.bridgeCallback.displayMall.isEmartMallOrGrocery()
        ) {
            // This is -1 when nothing is selected. If the selected row is clicked again, nothing
            // happens and onClickCategory is not called. Example: row 2 is selected and row 5 is
            // clicked, so rows 2 and 5 are rebound and onClickCategory(5) runs.
            val selectedPosition = categoryItems.indexOfFirst { it.isSelected }
            if (selectedPosition != it) {
                // getOrNull turns the -1 case into a no-op.
                categoryItems.getOrNull(selectedPosition)?.isSelected = false
                categoryItems!![it].isSelected = true
                if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
                notifyItemChanged(it)
                onClickCategory(it)
            }
        }
    }

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
        // safeGet skips positions outside the list, so no stale row gets bound.
        categoryItems.safeGet(position)?.let {
            holder.setData(it)
        }
    }

    override fun getCurrentList(): List<CategoryContainer.AltColorCategoryItemUiData> {
        return categoryItems
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Returns null for positions outside the list.
        return categoryItems.safeGet(position)?.logData
    }

    class CategoryViewHolder(val binding: CategoryItemBinding, private val isEmartMall: Boolean, onClick: (position: Int) -> Unit) :
        BaseViewHolder5(binding.root), Selectable {
        /**
         * Reads the selection from the item view's tag. It is false when there is no tag or the
         * tag is another type.
         */
        override val isSelected: Boolean
            get() {
                return (itemView.tag as? AltColorCategoryItemUiData)?.isSelected == true
            }

        init {
            itemView.setOnClickListener {
                (it.tag as? AltColorCategoryItemUiData)?.let {
                    // The reacting log is sent before the adapter's selection lambda runs.
                    sendReacting("t00054")
                    onClick.invoke(bindingAdapterPosition)
                }
            }
        }

        fun setData(data: AltColorCategoryItemUiData) {
            // Only the icon and title are behind the change check. Selection styling must run on
            // every bind, because the adapter flips isSelected on the same object and then calls
            // notifyItemChanged.
            if (TagChangeChecker.isChanged(itemView, data)) {
                FrescoImageLoader.loadImage(700, binding.sdIcon, data.origin.imgFileNm.orEmpty(), null)
                binding.tvTitle.text = data.origin.dispCtgNm
            }

            if (data.isSelected) {
                binding.sdBorder.updateRoundingParams {
                    setBorder(
                        data.colorUiData.selectedStrokeColor,
                        if (isEmartMall ) UiFormatUtils.toPx(2) else DimensionUtils.toPx(1.5f)
                    )
                }
                binding.tvTitle.apply {
                    setTextColor(data.colorUiData.selectedTxtColor)
                    setBold()
                }
            } else {
                binding.sdBorder.updateRoundingParams {
                    setBorder(
                        0,0f
                    )
                }
                binding.tvTitle.apply {
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.gray800))
                    if (isEmartMall)  {
                        setMedium()
                    } else {
                        setNormal()
                    }
                }
            }
        }

    }

}
