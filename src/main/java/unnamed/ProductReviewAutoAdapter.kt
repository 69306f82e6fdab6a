/*
 * Adapter for product review sections that registers its holder types and name map on creation and
 * builds only three view types, all through the supplied createHolder function.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ProductReviewAutoAdapter(
    fragmentState: FragmentState,
    videoListener: VideoEventListener,
    private val createHolder: TriFunction<ViewGroup, Int, ViewHolderProperty, ReactingViewHolder?>
) :
    AutoAdapterBase<ProdStickyConstants.ProdSection>(fragmentState, videoListener) {
    /**
     * One pool handed to every bound holder that implements ViewPoolSettable, so those holders
     * share recycled views.
     */
    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    init {
        ProdStickyConstants.defineAutoViewHolder(this)
        setTypeNameMap(ProdStickyConstants.prodTypeNameMap)
    }

    override fun onBindHolder(viewType: Int, holder: ReactingViewHolder) {
        super.onBindHolder(viewType, holder)

        (holder as? ViewPoolSettable?)?.setViewPool(viewPool)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        commonProperty: ViewHolderProperty
    ): ReactingViewHolder? {
        // Types 100, TYPE_ITEM_FOLD_WEB and TYPE_DETAIL_SIZE_WEB go to createHolder along with
        // their view type; any other type returns null.
        return when (viewType) {
            100 -> {
                createHolder.invoke(parent, viewType, commonProperty)
            }

            ProdStickyConstants.TYPE_ITEM_FOLD_WEB, ProdStickyConstants.TYPE_DETAIL_SIZE_WEB -> {
                createHolder.invoke(parent, viewType, commonProperty)
            }

            else -> null
        }
    }

    /**
     * Wraps both handles in an AutoVHolder.Handle and stores it as the custom property passed to
     * holders.
     */
    fun initProperty(uiHandle: WebPageHost, modelHandle: ItemListener) {
        setCustomProperty(BaseViewHolder.CustomProperty(AutoVHolder.Handle(uiHandle, modelHandle)))
    }
}
