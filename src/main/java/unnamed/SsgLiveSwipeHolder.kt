/*
 * List row hosting a swipe view of live items, exposing its video view through a scroll-bound
 * video controller.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt
import unnamed.UnitSetResolver as UnitDimensionUtil

class SsgLiveSwipeHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<SwipeUnitBinding, LiveSwipeUiData>(
        SwipeUnitBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    val videoController = VideoScrollBinder(binding.vSwipe, property.videoListener)

    init {
        binding.vSwipe.run {
            // edge is the raw unit dimension rounded to the nearest integer.
            initView(
                property = property,
                edge = UnitDimensionUtil.getUnitRawDimension(bridgeCallback).roundToInt(),
            )
        }
    }

    override fun onDataChanged(data: LiveSwipeUiData, position: Int) {
        binding.vSwipe.setData(data.dataList)
        // Holders are reused, so the swipe is reset to its first item for each new data set.
        binding.vSwipe.scrollToPosition(0)
    }

    override fun getVideoView(): View = videoController.videoView
}
