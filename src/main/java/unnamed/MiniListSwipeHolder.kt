/*
 * Wraps a ProdUnitMiniListSwipeView as a list view holder: either constructor casts itemView to
 * that view and initializes it with the holder's property, and generic HolderInfo data is
 * forwarded to it only when it is a MiniProductUnit.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.view.ProdUnitMiniListSwipeView

class MiniListSwipeHolder : BaseUnitViewHolder {

    val swipeView: ProdUnitMiniListSwipeView

    constructor(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : super(ProdUnitMiniListSwipeView(parent.context).rootView, property) {
        swipeView = itemView as ProdUnitMiniListSwipeView
        swipeView.initView(this.property)
    }

    /**
     * The view passed here must be a ProdUnitMiniListSwipeView, or the cast below throws.
     */
    constructor(view: View, property: BaseUnitViewHolder.ViewHolderProperty) : super(view, property) {
        swipeView = itemView as ProdUnitMiniListSwipeView
        swipeView.initView(this.property)
    }

    override fun getControlInnerRecycler(): RecyclerView {
        return swipeView
    }

    fun setData(data: MiniProductUnit) {
        swipeView.setData(data)
    }

    /**
     * Position is ignored; null data or any other type leaves the view unchanged.
     */
    override fun setData(holderInfo: HolderInfo, position: Int) {
        holderInfo.data?.run { this as? MiniProductUnit }?.run {
            setData(this)
        }
    }

    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        swipeView.setRecycledViewPool(pool)
    }
}
