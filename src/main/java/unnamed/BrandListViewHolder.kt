/*
 * Binds a row with a title, a "more" link and a horizontal nested brand list. The nested list's
 * scroll position is kept in the row's BrandListUiData across detach and reattach.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BrandListAdapter2 as BrandListAdapter

internal class BrandListViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ItemCategoryBrandListBinding, BrandListUiData>(
    ItemCategoryBrandListBinding.inflate(parent.inflater, parent, false), property
) {

    private val brandAdapter = BrandListAdapter(property)

    init {
        binding.tvMore.setOnClickListener {
            // The click is ignored unless itemView.tag holds a BrandListUiData.
            val uiData = (itemView.tag as? BrandListUiData) ?: return@setOnClickListener
            UrlOpener.openUrl(
                uiData.linkUrl,
                mutableMapOf("webForceTitle" to itemView.context.getString(R.string.brand_search))
            )
        }
        binding.rvBrand.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(16, 11))
            adapter = brandAdapter
        }
    }

    override fun onDataChanged(data: BrandListUiData, position: Int) {
        binding.tvTitle.text = data.title
        // The link is hidden when linkUrl is null or empty.
        binding.tvMore.isVisible = !data.linkUrl.isNullOrEmpty()
        brandAdapter.setData(data.dataList)
    }

    /**
     * Restores the saved nested scroll state, or scrolls to the start when none was saved, so a
     * reused view does not keep another row's offset.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (itemView.tag as? BrandListUiData)?.let { item ->
            (item.scrollState?.let { state ->
                binding.rvBrand.layoutManager?.onRestoreInstanceState(state)
            } ?: binding.rvBrand.scrollToPosition(0))
        }
    }

    /**
     * Saves the layout manager's state into the data object, so it survives recycling of this
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (itemView.tag as? BrandListUiData)?.apply {
            scrollState = binding.rvBrand.layoutManager?.onSaveInstanceState()
        }
    }

}
