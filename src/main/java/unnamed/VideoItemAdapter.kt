/*
 * Auto-adapter over CmptViewTypes sections, imported as ImageAutoVHolder, which registers its
 * view-holder definitions and type-name map at construction. Only the fold and detail-size web
 * view types are created, through the injected createHolder function, and every other view type
 * yields null. initProperty wraps the web view host and item listener in an AutoVHolder.Handle and
 * sets it as the adapter's custom property.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.CmptViewTypes as ImageAutoVHolder

class VideoItemAdapter(
    fragmentState: FragmentState,
    videoListener: VideoEventListener,
    private val createHolder: TriFunction<ViewGroup, Int, ViewHolderProperty, ReactingViewHolder?>,
) : AutoAdapterBase<ImageAutoVHolder.Section>(
    fragmentState,
    videoListener,
) {
    init {
        with(ImageAutoVHolder) {
            defineAutoViewHolder(this@VideoItemAdapter)
        }
        setTypeNameMap(ImageAutoVHolder.cmptTypeNameMap)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        commonProperty: ViewHolderProperty,
    ): ReactingViewHolder? {
        val vHolder = ImageAutoVHolder
        return when (viewType) {
            vHolder.TYPE_ITEM_FOLD_WEB,
            vHolder.TYPE_DETAIL_SIZE_WEB,
            -> createHolder.invoke(parent, viewType, commonProperty)

            else -> null
        }
    }

    fun initProperty(
        uiHandle: WebViewHost3,
        modelHandle: ItemListener,
    ) {
        val handle = AutoVHolder.Handle(uiHandle, modelHandle)
        setCustomProperty(BaseViewHolder.CustomProperty(handle))
    }
}
