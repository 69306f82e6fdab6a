/*
 * Shows a horizontal, centre-scrolling row of history category tabs inside a list item. The
 * constructor inflates the binding, registers for configuration changes and sets up the
 * RecyclerView. It then attaches a CategoryAdapter whose click lambda goes to onTabClicked. Each
 * onDataChanged gives the tab list to the adapter and scrolls to the selected tab. A configuration
 * change only asks for a new layout.
 */
package unnamed

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.viewgroup.ConfigureFrameLayout
import kotlin.math.roundToInt
import unnamed.TDeptHistNCtgBestUiData as DeptHistTabData

class HistoryCategoryViewHolder constructor(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<HistoryCategoryBinding, DeptHistTabData>(
    binding = HistoryCategoryBinding.inflate(getInflater(parent), parent, false),
    property = property
),
ConfigureFrameLayout.ConfigurationCallback {

    private val adapter: CategoryAdapter

    init {
        // Configuration 변경 콜백 등록
        binding.root.setCallback(this)

        // 카테고리 리사이클러뷰 설정
        binding.rvHistCtg.run {
            layoutManager = CenterScrollLayoutManager(
                this.context, LinearLayoutManager.HORIZONTAL, false
            )
            // 멀티 터치 분할 비활성화
            setMotionEventSplittingEnabled(false)
            // With the item animator removed, tab list updates from setData are applied without
            // change animations.
            itemAnimator = null
            val margin = UnitSetResolver.getUnitRawDimension(property.bridgeCallback).roundToInt()
            addItemDecoration(SpacingItemDecoration2(margin, 8))
        }

        adapter = CategoryAdapter(property) { position -> onTabClicked(this, position) }
        binding.rvHistCtg.adapter = adapter
    }

    companion object {
        private fun onTabClicked(holder: HistoryCategoryViewHolder, position: Int) {
            // The clicked position is not used. The data comes from the itemView tag instead, and
            // a tag that is missing or of another type makes the click do nothing.
            val data = holder.itemView.tag as? DeptHistTabData ?: return
            holder.templateEventHandler?.onClickHistoryTab(data, holder.requireIndexInfo())
        }
    }

    override fun onDataChanged(data: DeptHistTabData, position: Int) {
        adapter.setData(data.tabList)
        // scrollToPosition only brings the selected index into view. It does not change which tab
        // the adapter marks as selected.
        binding.rvHistCtg.scrollToPosition(data.selectedPosition)
    }

    /** @see ConfigurationCallback.onConfigurationChanged */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        // A new layout pass lets the RecyclerView measure its tabs again for the new
        // configuration.
        binding.rvHistCtg.requestLayout()
    }
}
