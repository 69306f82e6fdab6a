/*
 * Binds a horizontally swiped banner list inside a feed item, pairing its adapter with a video
 * scroll binder on the same RecyclerView. Layout manager, spacing and adapter are set once in
 * init; each rebind scrolls back to the start and hands the new data to the adapter.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.percentage.SwipePercentageLayoutManager
import kotlin.math.roundToInt

class SwipeViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<SwipeBinding, SwipeUiData>(
        SwipeBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    private val swipeAdapter = VideoBannerAdapter(property)
    private val videoPlayer = VideoScrollBinder(m().rvSwipe, property.videoListener)

    init {
        m().rvSwipe.apply {
            // Only malls matching isEmartMallOrGrocery get the percentage layout manager;
            // otherwise none is set here.
            if (displayMall.isEmartMallOrGrocery()) {
                layoutManager = SwipePercentageLayoutManager(
                    this,
                    RecyclerView.HORIZONTAL,
                    0.4f, 0.2f, true
                )
            }
            isNestedScrollingEnabled = false
            addItemDecoration(
                SpacingItemDecoration(
                    UnitSetResolver.getUnitRawDimension(bridgeCallback).roundToInt(),
                    GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()
                )
            )
            adapter = swipeAdapter
        }
    }

    override fun getVideoView(): View {
        return videoPlayer.videoView
    }

    override fun onDataChanged(data: SwipeUiData, position: Int) {
        // Resetting to position 0 keeps a recycled holder from showing the previous item's scroll
        // offset.
        m().rvSwipe.scrollToPosition(0)
        swipeAdapter.setData(data)
    }
}
