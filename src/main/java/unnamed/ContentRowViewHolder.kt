/*
 * Shows a unit's data list in a nested RecyclerView driven by a single ItemListAdapter3 that is
 * reused across binds. Each bind swaps in fresh spacing, passes the list and log data to the
 * adapter and scrolls back to the start. On phones a PagerSnapHelper snaps item by item. Tablets
 * get none, and configuration callbacks from a ConfigureConstraintLayout root attach or remove
 * snapping as the device class changes. The video view is delegated to a VideoScrollBinder built
 * over the same list.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.PagerSnapHelper
import com.environs.SsgApplication
import com.tool.viewgroup.ConfigureConstraintLayout
import kotlin.math.roundToInt
import unnamed.TabletUtils.isTablet
import unnamed.TTryOnUnitUiData as TryOnUnitUiData
import unnamed.BaseViewHolder7 as BaseViewHolder

@StabilityInferred(parameters = 0)
class ContentRowViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ContentRowBinding, TryOnUnitUiData>(
        ContentRowBinding.inflate(getInflater(parent), parent, false), property
    ), ConfigureConstraintLayout.OnConfigurationChangedListener {

    private val itemAdapter = ItemListAdapter3(property)
    private val gapPx = UnitSetResolver.getUnitRawDimension(property.bridgeCallback).roundToInt()
    private val videoController = VideoScrollBinder(binding.rvContent, property.videoListener)

    override fun getVideoView(): View = videoController.videoView

    override fun onDataChanged(data: TryOnUnitUiData, position: Int) {
        // Old decorations are removed first so that rebinding a recycled holder does not stack
        // spacing on spacing.
        binding.rvContent.removeAllItemDecorations()
        binding.rvContent.addItemDecoration(
            SpacingItemDecoration2(
                gapPx,
                GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()
            )
        )
        itemAdapter.setData(data.dataList, binding.rvContent.context)
        itemAdapter.logData = logData
        // Without this, a recycled holder would keep the scroll offset of the row it showed
        // before.
        binding.rvContent.smoothScrollToPosition(0)
    }

    init {
        (itemView as? ConfigureConstraintLayout)?.setCallback(this)
        binding.rvContent.apply {
            isNestedScrollingEnabled = false
            adapter = itemAdapter
            // Tablet : 스냅헬퍼 비활성
            if (!isTablet(SsgApplication.sActivityContext)) {
                PagerSnapHelper().attachToRecyclerView(this)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (!isTablet(SsgApplication.sActivityContext)) {
            // Attaching a SnapHelper sets the fling listener, so null means none is attached;
            // SnapHelper throws if attached while a fling listener already exists.
            if (binding.rvContent.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(binding.rvContent)
            }
        } else {
            // A SnapHelper works through a scroll listener plus the fling listener, so clearing
            // both turns snapping off.
            binding.rvContent.clearOnScrollListeners()
            binding.rvContent.onFlingListener = null
        }
    }
}
