/*
 * Shows category tiles in a RecyclerView and moves one selection flag between them when a tile is
 * tapped. setData replaces the adapter's list and redraws everything. Each holder binds an item's
 * image, brand and selected state, and sends taps back through a ParamFunction into
 * selectCategory. selectCategory flips the flags on the list items in place, redraws the two
 * affected rows, and only then reports the new index to onClickCategory.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BestItemCategoryBinding as CategoryItemBinding
import unnamed.TDeptHistNCtgBestItemUiData as BestItemUiData
import unnamed.TagChangeChecker as ItemChangeChecker

class CategoryAdapter(
    propery: ViewHolderProperty,
    onClickCategory: ParamFunction<Int, Unit>
) : BaseAdvertAdapter<CategoryAdapter.CategoryViewHolder, BestItemUiData>(propery) {

    private val onCategoryClick = onClickCategory

    /**
     * This is the adapter's own list. setData clears and refills it, and selectCategory changes
     * the isSelected flags directly on these item objects.
     */
    private val categoryItems = arrayListOf<BestItemUiData>()

    fun setData(dataList: ArrayList<BestItemUiData>) {
        categoryItems.clear()
        categoryItems.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Gives the logging payload for a position, or null when safeGet finds no item there.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return categoryItems.safeGet(position)?.logData
    }

    /**
     * Returns the backing list itself, not a copy, so callers see later setData and selection
     * changes.
     */
    override fun getCurrentList(): List<BestItemUiData> {
        return categoryItems
    }

    override fun getItemCount(): Int {
        return categoryItems.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Each holder gets a lambda that sends its adapter position into selectCategory, so the
        // selection logic stays in the adapter.
        return CategoryViewHolder(
            CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ParamFunction { position -> selectCategory(position) }
        )
    }

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
        categoryItems.safeGet(position)?.let { holder.setData(it) }
    }

    /**
     * Example: items 0 to 3 with item 1 selected, and the user taps 2. prev becomes 1, the flags
     * move to 2, rows 1 and 2 are redrawn and the callback gets 2. Tapping 1 while it is already
     * selected changes nothing.
     */
    private fun selectCategory(newCategoryIndex: Int) {
        var prevCategoryIndex = -1
        for ((index, item) in categoryItems.withIndex()) {
            if (item.isSelected) {
                prevCategoryIndex = index
                break
            }
        }

        if (prevCategoryIndex != newCategoryIndex) {
            categoryItems[prevCategoryIndex].isSelected = false
            categoryItems[newCategoryIndex].isSelected = true

            notifyItemChanged(prevCategoryIndex)
            notifyItemChanged(newCategoryIndex)

            onCategoryClick.invoke(newCategoryIndex)
        }
    }

    class CategoryViewHolder(
        val binding: CategoryItemBinding,
        onClick: ParamFunction<Int, Unit>
    ) : BaseViewHolder5(binding.root), Selectable {

        init {
            binding.sdvImage.setProductDimFilter()

            // Taps are ignored until the row has a BestItemUiData tag. The reacting event is sent
            // before the position is passed on.
            itemView.setOnClickListener { view ->
                if (view.tag is BestItemUiData) {
                    sendReacting("t00001")
                    onClick(bindingAdapterPosition)
                }
            }
        }

        fun setData(data: BestItemUiData) {

            // Image and brand are reloaded only when the checker reports a change, which avoids
            // reloading images on plain rebinds.
            if (ItemChangeChecker.isChanged(itemView, data)) {
                with(binding) {
                    FrescoImageLoader.loadImage(0, sdvImage, data.itemUnit.itemImgUrl, null)
                    tvBrandName.text = data.itemUnit.brandNm
                }
            }

            // This runs on every bind, so the highlight follows the notifyItemChanged calls from
            // selectCategory even when the checker skips the content reload.
            itemView.isSelected = data.isSelected
        }

        /**
         * Reads the bound tag, not itemView.isSelected, so it is false until data is bound.
         */
        override val isSelected: Boolean get() {
            return itemView.tag.let { it is BestItemUiData && it.isSelected }
        }
    }
}
