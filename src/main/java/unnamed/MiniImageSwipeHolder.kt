/*
 * Hosts a mini-image swipe product view in a list row. The view is set up once with the property's
 * bridge callback and video listener. Data, a shared view pool, inner-recycler access and the
 * first visible video view all pass through to it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.view.ProdUnitMiniImageSwipeView
import unnamed.SwipeProductUnit as MiniImageUnitData

class MiniImageSwipeHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseUnitViewHolder(ProdUnitMiniImageSwipeView(parent.context).rootView, property) {


    private val swipeView = itemView as ProdUnitMiniImageSwipeView
    override fun getControlInnerRecycler(): RecyclerView = swipeView
    override fun getVideoView(): View? = swipeView.findFirstVisibleVideoView()

    init {
        swipeView.initView(property.bridgeCallback, property.videoListener)
    }

    fun setData(data: MiniImageUnitData) {
        swipeView.setData(data)
    }

    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        swipeView.setRecycledViewPool(recycledViewPool)
    }

    /**
     * Data of any other type is ignored without error.
     */
    override fun setData(holderInfo: HolderInfo, position: Int) {
        (holderInfo.data as? MiniImageUnitData)?.let { setData(it) }
    }

}
