/*
 * Binds a horizontal category strip and a "more" sheet button that lists the same sibling
 * categories. init wires the RecyclerView, its shared spacing decoration and the sheet button
 * once. onDataChanged and onConfigurationChanged both scroll to the selected position, then post
 * updateMoreButtonState so that scrollability is measured after layout. Taps in the sheet log the
 * item and navigate through onCategoryClick.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.viewgroup.ConfigureConstraintLayout
import unnamed.DescribedSheetButtonItem as SheetButtonItem
import unnamed.SiblingsCtgListDrawerItemUiData as SiblingCategoryItem

class CategoryTabViewHolder4(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BindingViewHolder2<CategoryTabBinding3, SiblingsCtgListDrawerUiData>(
    CategoryTabBinding3.inflate(parent.getInflater(), parent, false),
    property
),
    ConfigureConstraintLayout.OnConfigurationChangedListener {

    private val categoryAdapter = CategoryListAdapter2(property)

    /**
     * Kept as a field because updateMoreButtonState changes its edge spacing later.
     */
    private val spaceDecoration = SpacingItemDecoration2(16, 6)
    /**
     * Fed the same dataList as categoryAdapter, so the sheet shows every category in the strip.
     */
    private val tabAdapter = SheetTitleButtonAdapter(
        sheetTitle = parent.context.getString(R.string.store_tab_default_sheet_title_show_all),
        onClick = { item: SheetButtonItem, position: Int ->
            onCategoryClick(property, item, position)
        }
    )

    private fun onCategoryClick(
        property: BaseUnitViewHolder.ViewHolderProperty,
        item: SheetButtonItem,
        position: Int
    ) {
        // Only sibling category items navigate; other items return with no log or landing.
        val data = item as? SiblingCategoryItem
        data ?: return

        ReactingLogger.sendReacting("t00054", data.logData)
        CategoryLanding.Companion.landToCategory(
            dispCtgId = data.dispCtgId,
            linkUrl = data.linkUrl,
            property = property.customProperty as? CategoryModuleDelegate
        )
    }

    init {
        // Registers this holder for configuration changes reported by the root layout.
        binding.root.setCallback(this)

        binding.rvCtg.layoutManager =
            CenterScrollLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvCtg.addItemDecoration(spaceDecoration)
        binding.rvCtg.addItemDecoration(
            ScrollbarItemDecoration(
                AppCompatResources.getDrawable(
                    binding.rvCtg.context,
                    R.drawable.rectangle_140
                )
            )
        )
        binding.rvCtg.itemAnimator = null
        binding.rvCtg.adapter = categoryAdapter

        // The container id falls back to 0 when no delegate or above-view helper is available.
        binding.btnMore.setAttachInfo(
            fm = bridgeCallback.screen.childFragmentManager,
            containerId = (property.customProperty as? CategoryModuleDelegate)
                ?.aboveViewHelper
                ?.aboveParentViewId ?: 0
        )
        binding.btnMore.setCallback(object : SheetButton.Callback {
            // Each fragment the sheet button creates receives the category tracking params when a
            // delegate with categoryInfo exists.
            override fun onInstanceFragment(fragment: BaseFragment) {
                (property.customProperty as? CategoryModuleDelegate)
                    ?.categoryInfo
                    ?.setTrackingParams(fragment)
            }
        })
        binding.btnMore.setAdapter(tabAdapter)
    }

    override fun onDataChanged(data: SiblingsCtgListDrawerUiData, position: Int) {
        // The list stays invisible until the posted update has set the button and edge spacing, so
        // it is never shown with spacing left from the previous data.
        binding.rvCtg.visibility = View.INVISIBLE
        binding.btnMore.visibility = View.GONE

        binding.rvCtg.scrollToPosition(data.selectedPosition)

        categoryAdapter.setData(data.dataList)
        tabAdapter.setData(data.dataList)

        // The posted block runs after the pending layout, when canScrollHorizontally reflects the
        // new items.
        binding.rvCtg.post {
            updateMoreButtonState()
            binding.rvCtg.visibility = View.VISIBLE
        }
    }

    // 스크롤 가능 여부에 따라 더보기 버튼 노출 및 우측 여백 조정
    private fun updateMoreButtonState() {
        val hasMore = binding.rvCtg.canScrollHorizontally(-1) ||
                binding.rvCtg.canScrollHorizontally(1)
        binding.btnMore.isVisible = hasMore
        // Example: items that overflow either way show btnMore and pass 6 as the second edge
        // value; items that fit hide the button and pass 16.
        val singleDotSize = if (hasMore) 6 else 16
        spaceDecoration.updateEdgeSpace(
            16,
            singleDotSize
        )
        // Makes RecyclerView re-query the decoration offsets for items that are already laid out.
        binding.rvCtg.invalidateItemDecorations()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Does nothing unless itemView.tag holds the bound data.
        val data = itemView.tag as? SiblingsCtgListDrawerUiData ?: return

        binding.btnMore.visibility = View.GONE

        // 화면 전환 시 현재 노출 되어야 하는 위치로 스크롤
        binding.rvCtg.scrollToPosition(data.selectedPosition)

        // 레이아웃 완료 후 진행
        binding.rvCtg.post { updateMoreButtonState() }
    }
}
