/*
 * Shows the categories of one DispCtgAdapterState in a RecyclerView and highlights the one at its
 * selected index. setData swaps the state and redraws every row. Each holder fills its icon and
 * name in onDataChanged, and onViewHolderBound then sets the selection look. A tap goes from the
 * holder, as a position, to the lambda built in onCreateHolder, which looks that position up in
 * the current list before calling onItemClick.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.DispCtgList
import unnamed.FrequentlyCtgItemBinding as CategoryItemBinding
import unnamed.FrescoImageLoader.loadImage

/**
 * Grid of display categories (icon and name) of the frequently-bought category popup. The row at
 * the state's selected index is shown selected; tapping another row logs the tap and hands the
 * category and its position to [onItemClick].
 */
class DispCtgAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty,
    private val onItemClick: (DispCtgList, Int) -> Unit
) : BaseAdvertAdapter<DispCtgAdapter.CategoryViewHolder, DispCtgList>(property) {

    /**
     * selectedIndex -1 matches no position, so no row is shown selected before the first setData.
     */
    private var state = DispCtgAdapterState(emptyList(), null, -1)

    override fun getCurrentList(): List<DispCtgList> = state.dispCtgLists

    override fun getItemCount(): Int = getCurrentList().size

    fun setData(state: DispCtgAdapterState) {
        this.state = state
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(parent, property) { position ->
            safeGet(getCurrentList(), position)?.let { onItemClick(it, position) }
        }

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
    }

    override fun onViewHolderBound(holder: CategoryViewHolder, position: Int) {
        // Example: with selectedIndex 2, only position 2 is drawn selected, and each other bound
        // row is set back to unselected, which a recycled holder needs.
        holder.bindSelection(position == state.selectedIndex)
    }

    class CategoryViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        onClickItem: (Int) -> Unit
    ) : BindingViewHolder2<CategoryItemBinding, DispCtgList>(
        CategoryItemBinding.inflate(getInflater(parent), parent, false), property
    ) {

        init {
            itemView.setOnClickListener {
                if (itemView.tag is DispCtgList && !itemView.isSelected) {
                    sendReacting("t00054")
                    onClickItem(bindingAdapterPosition)
                }
            }
        }

        override fun onDataChanged(data: DispCtgList, position: Int) {
            loadImage(0, binding.sdIcon, data.imgFileNm ?: "", null)
            binding.tvDispNm.text = data.dispCtgNm
        }

        fun bindSelection(isSelected: Boolean) {
            itemView.isSelected = isSelected
            binding.tvDispNm.setBold(isSelected)
            binding.tvDispNm.setTextColor(
                ContextCompat.getColor(itemView.context, if (isSelected) R.color.gray900 else R.color.gray800)
            )
        }
    }
}
