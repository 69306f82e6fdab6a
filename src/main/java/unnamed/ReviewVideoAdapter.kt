package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.BaseViewHolder.CustomProperty

class ReviewVideoAdapter(
    fragmentState: FragmentState,
    videoListener: VideoListener,
    val createHolder: (parent: ViewGroup, viewType: Int, property: ViewHolderProperty) -> BaseItemViewHolder?,
) : AutoAdapterBase<ReviewAutoViewHolders.ItemData>(fragmentState, videoListener) {

    /**
     * This one pool is handed to every ViewPoolSettable holder, so their nested lists share
     * recycled views.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    fun initProperty(uiHandle: UiHandle, modelHandle: BannerViewType) {
        val customProperty = CustomProperty(AutoVHolder.Handle(uiHandle, modelHandle))
        setCustomProperty(customProperty)
    }

    override fun createCustomHolder(
        parent: ViewGroup,
        viewType: Int,
        commonProperty: ViewHolderProperty,
    ): BaseItemViewHolder? {
        when (viewType) {
            // Only these two view types go to createHolder. Every other type returns null here.
            100, ReviewAutoViewHolders.TYPE_REVIEW_CMPT_LIST -> return createHolder.invoke(parent, viewType, commonProperty)
        }
        return null
    }

    /**
     * Holders that don't implement ViewPoolSettable keep their own pools.
     */
    override fun onHolderCreated(viewType: Int, holder: BaseItemViewHolder) {
        if (holder is ViewPoolSettable) {
            holder.viewPool = recycledViewPool
        }
    }

    init {
        ReviewAutoViewHolders.defineAutoViewHolder(this)
        applyDealTypeNameMap(ReviewAutoViewHolders.getDealTypeNameMap())
    }
}
