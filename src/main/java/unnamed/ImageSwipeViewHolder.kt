/*
 * Binds scroll item data to a swipe view inflated into the parent and initialised once with the
 * holder property.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.template.presentation.unit.premium.item.view.PMImageSwipeView

class ImageSwipeViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BindingViewHolder2<PmImageSwipeBinding, TPMItemScrollUiData>(PmImageSwipeBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        binding.vSwipe.initView(property)
    }

    /**
     * Hands the pool to the swipe view, so holders can share one pool. Null is passed through
     * unchanged.
     */
    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        binding.vSwipe.setRecycledViewPool(recycledViewPool)
    }

    override fun onDataChanged(data: TPMItemScrollUiData, position: Int) {
        binding.vSwipe.setData(data)
    }

    /**
     * When the same data is rebound, restores its saved scroll position and offset instead of
     * setting data again. This is skipped unless the layout manager is linear.
     */
    override fun onDataDuplicated(data: TPMItemScrollUiData, position: Int) {
        (binding.vSwipe.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(data.scrollPosition, data.scrollOffset)
    }
}
