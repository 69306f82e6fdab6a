/*
 * Shows a horizontal row of category tabs that can also act as a sticky header, keeping the
 * selected tab in step with the scrolled section. A tab click scrolls the row and forwards the
 * click to templateEventHandler with a pending scroll action. onEndlessDataChanged, called from
 * the sticky scroll listener, maps a section key to a tab index, stores it in selectedPosition and
 * redraws the tabs. onDataChanged rebuilds the layout manager and spacing on each bind before
 * handing the tab list to the shared adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout
import kotlin.math.roundToInt
import unnamed.DimensionUtils.getRawDimension

/**
 * 카테고리 탭 홀더
 */
class CategoryTabHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<CategoryTabBinding2, CategoryTabViewData>(
        CategoryTabBinding2.inflate(parent.inflater, parent, false), property
    ),
    StickyHeaderScrollListener.EndlessDataListener {

    /**
     * Read once per holder from the unit_edge dimension and rounded to whole pixels.
     */
    private val sectionSpacing = getRawDimension(itemView.context.resources, R.dimen.unit_edge).roundToInt()
    private val tabAdapter: CategoryTabAdapter4

    init {
        tabAdapter = CategoryTabAdapter4(property) { position ->
            binding.rvCategoryTab.smoothScrollToPosition(position)
            boundData?.also {
                // Only the sticky copy passes its own adapter position as the scroll target; the
                // in-list copy passes NO_POSITION.
                val bindingAdapterPosition = if (isAttachedToStickyHolder) {
                    bindingAdapterPosition
                } else {
                    RecyclerView.NO_POSITION
                }
                // Tab 클릭이벤트는 DataModel에도 전달한다.
                templateEventHandler?.onClickTab(
                    data = it,
                    indexInfo = requireIndexInfo(),
                    pendingEvent = TemplateAction.ScrollToPositionAction(bindingAdapterPosition)
                ) { indexInfo ->
                    if (isAttachedToStickyHolder) {
                        // The index info returned by the callback is stored only on the sticky
                        // copy.
                        this.indexInfo = indexInfo
                    }
                }
            }
        }
        binding.rvCategoryTab.adapter = tabAdapter
        (binding.rvCategoryTab.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun getStickyLayout(): StickyLayout = binding.root

    override fun onEndlessDataChanged(newKey: Int) {
        boundData?.also { uiData ->
            if (uiData.origin.isEndless) {
                // Despite its name this holds a tab index, which is compared with the new index
                // below.
                val previousSectionKey = uiData.selectedPosition
                // Picks the tab whose sectionKey equals newKey, else the first tab with a nonzero
                // apiIndex, else 0; e.g. keys [10,20,30] with newKey 20 give 1, and newKey 99 with
                // apiIndex [0,0,5] gives 2.
                val newSequence =
                    uiData.tabList.indexOfFirst { it.sectionKey == newKey }.takeIf { it != -1 } ?: let {
                        uiData.tabList.indexOfFirst {
                            it.apiIndex != 0
                        }.takeIf { it != -1 }
                    } ?: 0
                // After the fallbacks newSequence is never below 0, so this only skips the refresh
                // when the selection is unchanged.
                if (newSequence > -1 && previousSectionKey != newSequence) {
                    uiData.selectedPosition = newSequence
                    refreshTabSelection(uiData.tabUiData)
                }
            }
        }
    }

    override fun onDataChanged(data: CategoryTabViewData, position: Int) {
        // Old decorations are cleared first so rebinding does not stack spacing on each bind.
        binding.rvCategoryTab.removeAllItemDecorations()
        binding.rvCategoryTab.layoutManager = CenterScrollLayoutManager(
            binding.rvCategoryTab.context, RecyclerView.HORIZONTAL, false
        )
        binding.rvCategoryTab.addItemDecoration(
            SpacingItemDecoration2(
                sectionSpacing,
                OFFSET_HORIZONTAL
            )
        )
        tabAdapter.setData(data.tabList)
    }

    private fun scrollToTabPosition(targetPosition: Int): Unit = with(binding) {
        // Stopping the current fling and posting the scroll lets pending layout finish before
        // centering the target tab.
        rvCategoryTab.stopScroll()
        rvCategoryTab.post {
            (rvCategoryTab.layoutManager as? CenterScrollLayoutManager)?.smoothScrollToPositionWithOffset(targetPosition, 0)
        }
    }

    private fun refreshTabSelection(data: TabListState<DisplayCategoryItemDiData>) {
        // All items are redrawn because both the old and the new selected tab change; scrolling
        // happens only while the row is attached to a window.
        tabAdapter.notifyItemRangeChangedAll()
        if (binding.rvCategoryTab.isAttachedToWindow) {
            scrollToTabPosition(data.selectedPosition)
        }
    }

    companion object {
        private const val OFFSET_HORIZONTAL = 16
    }
}
