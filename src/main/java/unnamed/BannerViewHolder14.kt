/*
 * Shows a horizontal, swipeable list of banners inside one row of a larger list. The constructor
 * inflates the binding and sets up the inner RecyclerView once; onDataChanged then resets its
 * scroll and hands the banner list to the adapter created with the holder. Scrolls of the inner
 * list are reported to property.videoListener, and getVideoView looks for a video among the
 * banners currently on screen.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.GroceryDimensions as UnitGapResolver
import unnamed.SwipeRadiusBannerAdapter as BannerAdapter
import unnamed.TBannerSwipeRadiusSwipeUiData as BannerSwipeUiData

@StabilityInferred(parameters = 0)
class BannerViewHolder14(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<ItemTBannerSwipeRadiusBinding, BannerSwipeUiData>(
    binding = ItemTBannerSwipeRadiusBinding.inflate(parent.getInflater(), parent, false),
    property = property
) {
    private val bannerAdapter = BannerAdapter(property)

    init {
        binding.rvBanner.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(16, UnitGapResolver.getUnitGapRawDimension(bridgeCallback).roundToInt()))
            addOnScrollListener(BannerScrollListener(property))
            adapter = bannerAdapter
        }
    }

    override fun getVideoView() = binding.rvBanner.findFirstVisibleVideoView()

    override fun onDataChanged(data: BannerSwipeUiData, position: Int) {
        // Resets to the first banner so a reused holder does not keep the scroll offset of the row
        // it showed before.
        binding.rvBanner.scrollToPosition(0)
        bannerAdapter.setData(data.banrList)
    }

    class BannerScrollListener(private val property: ViewHolderProperty) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            property.videoListener.onScrolled()
        }
    }

}
