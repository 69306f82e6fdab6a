/*
 * Shows a horizontal row of category tabs above a grid of banners for the selected category. Bound
 * data goes to the tab adapter. An observer on that adapter reloads the banner adapter from the
 * selected item of the data in itemView.tag whenever the tab data changes. The root view reports
 * configuration changes back to this holder so the grid's column count can follow the device type.
 */
package unnamed

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.viewgroup.ConfigureConstraintLayout.OnConfigurationChangedListener
import kotlin.math.roundToInt

class CategoryBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<LuxuryLnbCategoryBannerBinding, CategoryBanrUiData>(
        LuxuryLnbCategoryBannerBinding.inflate(parent.getInflater(), parent, false),
        property
    ), OnConfigurationChangedListener {
    private val categoryAdapter = CategoryTabAdapter6(property)
    val bannerAdapter = CategoryBannerAdapter(property)

    init {
        // Registers this holder to receive the root's configuration changes, handled in
        // onConfigurationChanged.
        binding.root.setCallback(this)
        // Every range callback delegates to onChanged, so inserts, moves, removals and payload
        // updates all reload the whole banner list; a missing or non-matching tag leaves the
        // banners unchanged.
        categoryAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                itemView.tag?.let { it as? CategoryBanrUiData }?.let {
                    // 선택된 카테고리의 배너 목록으로 갱신한다
                    bannerAdapter.setData(it.selectedBanrItem?.banrList)
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeMoved(
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int,
                payload: Any?
            ) {
                onChanged()
            }
        })
        binding.rvCategoryTab.layoutManager = CenterScrollLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvCategoryTab.adapter = categoryAdapter
        binding.rvCategoryTab.addItemDecoration(SpacingItemDecoration2(20, 12))
        binding.rvCategoryBanr.layoutManager = GridLayoutManager(binding.rvCategoryBanr.context, spanCount)
        binding.rvCategoryBanr.adapter = bannerAdapter
        // Spacings of 6 and 10 are converted to pixels and rounded, so the decoration works in
        // whole pixels.
        val horizontalSpacing = 6.toPx().roundToInt()
        val verticalSpacing = 10.toPx().roundToInt()
        // The decoration receives the column count current at construction.
        val spanCount = this.spanCount
        binding.rvCategoryBanr.addItemDecoration(
            GridSpacingItemDecoration(
                horizontalSpacing,
                verticalSpacing,
                spanCount
            )
        )
    }

    /**
     * Computed on every read, giving 8 columns on tablets and 5 otherwise.
     */
    private val spanCount: Int
        get() = if (TabletUtils.isTablet(SsgApplication.sActivityContext)) 8 else 5

    override fun onConfigurationChanged(newConfig: Configuration?) {
        (binding.rvCategoryBanr.layoutManager as? GridLayoutManager)?.setSpanCount(spanCount)
        // Forces item offsets to be recomputed after the column count may have changed.
        binding.rvCategoryBanr.invalidateItemDecorations()
    }

    override fun onDataChanged(data: CategoryBanrUiData, position: Int) {
        binding.apply {
            // A non-null gnbType gives both divider views gray300; otherwise they use
            // white_alpha20.
            if (data.gnbType != null) {
                vTop.setBackgroundResource(R.color.gray300)
                vBottom.setBackgroundResource(R.color.gray300)
            } else {
                vTop.setBackgroundResource(R.color.white_alpha20)
                vBottom.setBackgroundResource(R.color.white_alpha20)
            }
        }

        categoryAdapter.setData(data)
    }
}
