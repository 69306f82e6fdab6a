/*
 * Recycler view holder whose item view is a ProdUnitImageSwipeView, which also serves as its inner
 * RecyclerView. Both constructors cast itemView and call initView before any binding. Generic
 * binding passes on only SwipeProductUnit data and ignores every other type.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.minolio.feature.product.unit.view.ProdUnitImageSwipeView
import unnamed.SwipeProductUnit as MiniImageUnitData

class ProdUnitImageSwipeHolder : BaseUnitViewHolder {

    private val swipeView: ProdUnitImageSwipeView

    /**
     * Uses the new view's rootView, so the cast below holds only if that root is the swipe view
     * itself.
     */
    constructor(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : super(
        ProdUnitImageSwipeView(parent.context).rootView, property
    ) {
        swipeView = itemView as ProdUnitImageSwipeView
        swipeView.initView(this.property)
    }

    override fun getControlInnerRecycler(): RecyclerView = swipeView

    override fun getVideoView(): View? = swipeView.findFirstVisibleVideoView()

    fun setData(data: MiniImageUnitData) {
        swipeView.setData(data)
    }

    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        swipeView.setRecycledViewPool(recycledViewPool)
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        val data = holderInfo.data
        if (data is MiniImageUnitData) {
            setData(data)
        }
    }

    /**
     * The given view must be a ProdUnitImageSwipeView, or the cast throws.
     */
    constructor(view: View, property: BaseUnitViewHolder.ViewHolderProperty) : super(view, property) {
        swipeView = itemView as ProdUnitImageSwipeView
        swipeView.initView(this.property)
    }
}
