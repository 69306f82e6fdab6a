/*
 * A review list adapter that builds only statistic and filter rows itself, through the supplied
 * createHolder function.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ReviewSection as ReviewViewTypes

class ReviewTypeAdapter(
    fragmentState: FragmentState,
    videoListener: VideoEventListener,
    private val createHolder: TriFunction<ViewGroup, Int, BaseUnitViewHolder.ViewHolderProperty, ReactingViewHolder?>
) : AutoAdapterBase<ReviewViewTypes.Section>(fragmentState, videoListener) {

    /**
     * Registers the review auto view holders and the type-name map once per adapter, before any
     * holder is created.
     */
    init {
        ReviewViewTypes.defineAutoViewHolder(this)
        setTypeNameMap(ReviewViewTypes.reviewTypeNameMap)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        commonProperty: BaseUnitViewHolder.ViewHolderProperty
    ): ReactingViewHolder? {
        return when (viewType) {
            // Any other view type returns null from here.
            ReviewViewTypes.TYPE_STATISTIC,
            ReviewViewTypes.TYPE_FILTER -> createHolder.invoke(parent, viewType, commonProperty)

            else -> null
        }
    }

    /**
     * Wraps the web action host and the filter view in one AutoVHolder handle, stored as the
     * adapter's custom property.
     */
    fun initProperty(uiHandle: WebViewActionHost, modelHandle: ReviewFilterView) {
        this.setCustomProperty(BaseViewHolder.CustomProperty(AutoVHolder.Handle(uiHandle, modelHandle)))
    }
}
