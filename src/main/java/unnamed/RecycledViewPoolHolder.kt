/*
 * Keeps five RecyclerView view pools and hands one to each kind of swipe holder, so holders of the
 * same kind recycle their inner views from a shared pool. Benefit holders are given no pool.
 * release clears all five pools, dropping every cached view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class RecycledViewPoolHolder {
    private val generalViewPool = RecyclerView.RecycledViewPool()
    private val imageSwipeViewPool = RecyclerView.RecycledViewPool()
    private val reviewSwipeViewPool = RecyclerView.RecycledViewPool()
    private val adSwipeViewPool = RecyclerView.RecycledViewPool()
    private val adViewPool = RecyclerView.RecycledViewPool()

    /**
     * The pools stay usable after clearing, and holders that are set up later simply start with
     * empty pools.
     */
    fun release() {
        generalViewPool.clear()
        imageSwipeViewPool.clear()
        reviewSwipeViewPool.clear()
        adSwipeViewPool.clear()
        adViewPool.clear()
    }

    /**
     * swipe holder에서 사용하는 pool 설정
     */
    fun setImageSwipeViewPool(holder: ProdUnitImageSwipeHolder) { holder.setRecycledViewPool(imageSwipeViewPool) }
    fun setReviewSwipeViewPool(holder: ReviewSwipeHolder) { holder.setRecycledViewPool(reviewSwipeViewPool) }

    fun setAdSwipeViewPool(holder: MiniImageSwipeHolder) { holder.setRecycledViewPool(adSwipeViewPool) }
    fun setAdViewPool(holder: MiniListSwipeHolder) { holder.setRecycledViewPool(adViewPool) }

    fun setBenefitViewPool(holder: BaseViewHolder4<*, *>) {
        // Benefit holders get no shared pool.
    }
}
