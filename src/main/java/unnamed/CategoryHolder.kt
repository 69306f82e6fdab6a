/*
 * Binds one row that holds a horizontally scrolling list of categories and a "more" button that
 * opens a sheet listing the same categories. onDataChanged gives the same list to both adapters.
 * It hides the row until a posted layout check has run. updateVisibility then decides whether the
 * button shows and how much end spacing the shared spaceDecoration gets. A configuration change
 * reruns that check with the data held in itemView.tag. Picking an entry in the sheet sends a
 * reacting event and lands on that category.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.viewgroup.ConfigureConstraintLayout
import unnamed.CategoryTextSwipeItem as CategoryItem
import unnamed.ScrollbarItemDecoration as RectDividerDecoration
import unnamed.SheetTitleButtonAdapter as MoreSheetAdapter

class CategoryHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ItemCategorySiblingsBinding, SiblingsCtgTextSwipeUiData>(
        ItemCategorySiblingsBinding.inflate(
            getInflater(parent),
            parent,
            false
        ),
        property
    ), ConfigureConstraintLayout.OnConfigurationChangedListener {

    private val ctgAdapter = CategoryAdapter2(property)
    /**
     * The initial pair is the same pair updateVisibility passes to updateEdgeSpace when the row
     * scrolls. It is a field so that method can change the spacing later.
     */
    private val spaceDecoration = SpacingItemDecoration2(16, 6)
    /**
     * The sheet's click callback ignores entries that are not CategoryItem.
     */
    private val sheetAdapter = MoreSheetAdapter(
        parent.context.getString(R.string.store_tab_default_sheet_title_show_all)
    ) { data, _ ->
        (data as? CategoryItem?)?.let {
            sendReacting("t00054", it.logData)

            // A missing or differently typed customProperty is passed on as null.
            val customProperty =
                property.customProperty as? CategoryCustomProperty?
            CategoryLanding.landToCategory(
                dispCtgId = it.dispCtgId,
                linkUrl = it.linkUrl,
                property = customProperty
            )
        }
    }

    init {
        // Registers this holder with the root layout, so onConfigurationChanged is called on it.
        binding.root.setCallback(this)

        binding.rvCtg.apply {
            val layoutManager = CenterScrollLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            this.layoutManager = layoutManager
            addItemDecoration(spaceDecoration)
            addItemDecoration(
                RectDividerDecoration(
                    AppCompatResources.getDrawable(
                        context,
                        DrawableRes2.rectangle_140
                    )
                )
            )
            // Disables RecyclerView change animations for this list.
            itemAnimator = null
            adapter = ctgAdapter
        }

        binding.btnMore.run {
            // Falls back to container id 0 when customProperty is not a CategoryCustomProperty or
            // has no above-view helper.
            val abovePVID =
                (property.customProperty as? CategoryCustomProperty?)?.aboveViewHelper?.aboveParentViewId
                    ?: 0
            binding.btnMore.setAttachInfo(
                fm = bridgeCallback.screen.childFragmentManager,
                containerId = abovePVID
            )
            // Each sheet fragment the button creates is given the category's tracking params, if
            // there are any.
            binding.btnMore.setCallback(object : SheetButton.Callback {
                override fun onInstanceFragment(fragment: BaseFragment) {
                    (property.customProperty as? CategoryCustomProperty?)?.categoryInfo?.setTrackingParams(
                        fragment
                    )
                }
            })
            binding.btnMore.setAdapter(sheetAdapter)
        }
    }

    override fun onDataChanged(data: SiblingsCtgTextSwipeUiData, position: Int) {
        // INVISIBLE keeps the list laid out so its scroll extent can be measured, while the
        // half-updated row stays hidden. The button starts GONE until the check decides.
        binding.rvCtg.visibility = View.INVISIBLE
        binding.btnMore.visibility = View.GONE

        // scrollToPosition only stores a pending position, and the next layout applies it after
        // setData.
        binding.rvCtg.scrollToPosition(data.selectedPosition)
        ctgAdapter.setData(dataList = data.dataList)
        sheetAdapter.setData(data.dataList)

        // Posting defers the check until the new items have been laid out, so
        // canScrollHorizontally reflects them.
        binding.rvCtg.post {
            updateVisibility()
            binding.rvCtg.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike onDataChanged, this leaves the list visible. It only hides the button, then
     * re-measures after the next layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        (itemView.tag as? SiblingsCtgTextSwipeUiData?)?.let { data ->
            binding.btnMore.visibility = View.GONE
            binding.rvCtg.scrollToPosition(data.selectedPosition)
            binding.rvCtg.post {
                updateVisibility()
            }
        }
    }

    // Shows the "more" button only when the list can scroll, and shrinks the end spacing to leave room for it.
    private fun updateVisibility() {
        // Scrollable in either direction counts. For example, three short items that fit the width
        // give false both ways, so the button is hidden and the end spacing is 16. Content wider
        // than the view gives 6.
        val scrollable =
            binding.rvCtg.canScrollHorizontally(-1) || binding.rvCtg.canScrollHorizontally(1)
        binding.btnMore.visibility = if (scrollable) View.VISIBLE else View.GONE
        val endSpace = if (scrollable) 6 else 16
        spaceDecoration.updateEdgeSpace(16, endSpace)
        // Without this the changed edge spacing would not take effect until offsets are next
        // recomputed.
        binding.rvCtg.invalidateItemDecorations()
    }
}
