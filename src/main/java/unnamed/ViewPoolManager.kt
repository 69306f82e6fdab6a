/*
 * Sets pooling per holder type: product holders are capped at 16 recycled views, image-swipe
 * holders share one pool, and listed classes are not recycled.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ViewPoolManager {
    val noRecycleClasses = arrayListOf<Class<out BaseUnitViewHolder>>(
        VideoBannerViewHolder::class.java
    )

    val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * A null RecyclerView skips everything, and the list check matches exact classes only, so
     * subclasses of listed classes are still recycled.
     */
    fun setViewPool(recyclerView: RecyclerView?, holder: RecyclerView.ViewHolder, viewType: Int) {
        if (recyclerView == null) {
            return
        } else if (holder is ProductUnitViewHolder9) {
            recyclerView.recycledViewPool.setMaxRecycledViews(viewType, 16)
        } else if (holder is ImageSwipeViewHolder) {
            holder.setRecycledViewPool(recycledViewPool)
        } else if (holder::class.java in noRecycleClasses) {
            // 재사용 제외 리스트
            recyclerView.recycledViewPool.setMaxRecycledViews(viewType, 0)
        }
    }
}
