/*
 * Shows a horizontal, sticky list of categories under a title, with a text and an icon control
 * that both open the full category list. The selected index is kept on the bound
 * FrequentlyCtgListUiData, which is read back from itemView.tag. onDataChanged restores the scroll
 * position, rows and title from that data. onClickItem changes the index, redraws the affected
 * rows, asks the screen-level FrequentlyProperty to scroll to top and load the chosen category,
 * then refreshes the title.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout

class CategoryListViewHolder(parent: ViewGroup, property: ViewHolderProperty):
    BindingViewHolder2<FrequentCategoryItemBinding, FrequentlyCtgListUiData>(
        FrequentCategoryItemBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {
    /**
     * The adapter is given onClickItem as its callback, so a row tap comes back here with the
     * tapped adapter position.
     */
    private val categoryAdapter: CategoryListAdapter = CategoryListAdapter(property, ::onClickItem)

    init {
        binding.rvCtgList.apply {
            layoutManager = CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(16, 10))
            // With no item animator, the two notifyItemChanged calls made on selection redraw rows
            // without a change animation.
            itemAnimator = null
            // Touches are not split across children, so two fingers cannot tap two category rows
            // at once.
            isMotionEventSplittingEnabled = false
            adapter = categoryAdapter
        }

        binding.tvAll.setOnClickListener(this::onTvAllClick)
        binding.icAll.setOnClickListener(this::onIcAllClick)
    }

    /**
     * Does nothing unless itemView.tag holds the bound ui data. Example: selected 2, tap 5 redraws
     * rows 2 and 5, so the old row loses its highlight and the new one gains it; tapping the
     * selected row notifies it twice.
     */
    private fun onClickItem(position: Int) {
        (itemView.tag as? FrequentlyCtgListUiData)?.also { item ->
            val prevPos = item.selectedPosition
            item.selectedPosition = position

            categoryAdapter.notifyItemChanged(prevPos)
            categoryAdapter.notifyItemChanged(position)

            (property.customProperty as? FrequentlyProperty)?.also {
                it.unitAction.value = ListEvent.ScrollToTop
                // Loads by the newly selected item's origin, which is null when there is no
                // selected item.
                it.iVM.loadOnClickCategory(item.selectedItem?.origin, requireIndexInfo())
            }
            binding.rvCtgList.smoothScrollToPosition(position)
            updateTitle(item)
        }
    }

    private fun onTvAllClick(view: View) {
        (itemView.tag as? FrequentlyCtgListUiData)?.also { item ->
            sendReacting(
                "t00060",
                arrayOf(
                    UnitTextInfo("tarea_addt_val", "전체보기")
                )
            )
            (property.customProperty as? FrequentlyProperty)?.also {
                // Hands the full dataList and onClickItem to the screen, so a pick made in the
                // full list runs the same selection path as a row tap.
                it.unitAction?.value = ListEvent.DataListEvent(
                    item.dataList, logData, ::onClickItem
                )
            }
        }
    }

    private fun onIcAllClick(view: View) {
        // Forwards to the text control, so icon taps send the same reacting event and list event.
        binding.tvAll.performClick()
    }

    /**
     * The title is part1, then a space and the name, then part2. The name is used only when the
     * selected origin has a non-empty dispCtgId and a non-empty dispCtgNm. For example, parts "A"
     * and "B" with name "Shoes" give "A ShoesB".
     */
    private fun updateTitle(data: FrequentlyCtgListUiData) {
        val ctgName = data.selectedItem
            ?.takeIf { !it.origin.dispCtgId.isNullOrEmpty() }
            ?.origin
            ?.dispCtgNm
        val str = StringBuilder()
            .append(itemView.context.getString(R.string.frequently_title_part1))
            .apply {
                if (!ctgName.isNullOrEmpty()) {
                    append(" ")
                    append(ctgName)
                }
            }
            .append(itemView.context.getString(R.string.frequently_title_part2))

        binding.tvTitle.text = str
    }

    override fun getStickyLayout(): StickyLayout = binding.lySticky

    override fun onDataChanged(data: FrequentlyCtgListUiData, position: Int) {
        // A recycled holder restores the selection stored on the new data, not the one left from
        // its previous item.
        binding.rvCtgList.scrollToPosition(data.selectedPosition)
        categoryAdapter.setData(data.dataList)
        updateTitle(data)
    }
}
