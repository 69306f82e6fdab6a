/*
 * Review adapter that hands holder creation to the injected createHolder lambda for the two view
 * types it accepts and returns null for every other type. Every created holder that accepts a pool
 * gets the same RecycledViewPool. On construction, the init block registers holder definitions and
 * the type-name map from ReviewAutoViewHolders. initProperty attaches the handle-based custom
 * property.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.BaseViewHolder.CustomProperty
import unnamed.DealDetailViewType as ReviewAutoViewHolders

class ReviewVideoAdapter(
    fragmentState: FragmentState,
    videoListener: VideoEventListener,
    val createHolder: (parent: ViewGroup, viewType: Int, property: ViewHolderProperty) -> ReactingViewHolder?,
) : AutoAdapterBase<ReviewAutoViewHolders.Section>(fragmentState, videoListener) {

    /**
     * Shared across holders so their nested lists can reuse each other's item views.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    fun initProperty(uiHandle: WebPageHost, modelHandle: ItemListener) {
        val customProperty = CustomProperty(AutoVHolder.Handle(uiHandle, modelHandle))
        setCustomProperty(customProperty)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        commonProperty: ViewHolderProperty,
    ): ReactingViewHolder? {
        when (viewType) {
            100, ReviewAutoViewHolders.TYPE_REVIEW_CMPT_LIST -> return createHolder.invoke(parent, viewType, commonProperty)
        }
        return null
    }

    override fun onHolderCreated(viewType: Int, holder: ReactingViewHolder) {
        // Only holders implementing ViewPoolSettable get the pool; the rest keep their own.
        if (holder is ViewPoolSettable) {
            holder.setViewPool(recycledViewPool)
        }
    }

    init {
        ReviewAutoViewHolders.defineAutoViewHolder(this)
        setTypeNameMap(ReviewAutoViewHolders.getDealTypeNameMap())
    }
}
