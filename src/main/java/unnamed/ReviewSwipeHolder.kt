/*
 * Wraps a ProdUnitReviewSwipeView as its item view. It passes data, the recycled view pool and the
 * video lookup straight to that view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.view.ProdUnitReviewSwipeView
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.SwipeProductUnit as MiniImageUnitData

class ReviewSwipeHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseUnitViewHolder(
    ProdUnitReviewSwipeView(parent.context).rootView,
    property
) {
    private val reviewSwipeView: ProdUnitReviewSwipeView

    init {
        // The cast relies on rootView of the new, unattached swipe view being that view itself.
        reviewSwipeView = itemView as ProdUnitReviewSwipeView
        reviewSwipeView.initView(property)
    }

    override fun getVideoView(): View? {
        return reviewSwipeView.findFirstVisibleVideoView()
    }


    fun setData(data: MiniImageUnitData) {
        reviewSwipeView.setData(data)
    }

    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        reviewSwipeView.setRecycledViewPool(pool)
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        val data = holderInfo.data
        // Data of any other type is ignored, so the previous content stays shown.
        if (data is MiniImageUnitData) {
            setData(data)
        }
    }

}
