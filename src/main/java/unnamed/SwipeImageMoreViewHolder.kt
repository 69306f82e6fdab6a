/*
 * Sizes and positions the swipe row's more item. The constructor may square it to a configured
 * image width, and each bind posts a top margin picked from the unit set and the data's mark type.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.LinkItem as ClickActionWrapper
import unnamed.UnitItemBindingFactory as SwipeItemXmlProvider

class SwipeImageMoreViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseDataHolder<ClickActionWrapper>(parent, SwipeItemXmlProvider.getSwipeImageMoreItemXml(property.bridgeCallback), property) {

    private val isSsgFit: Boolean = isSsgFit(property.bridgeCallback)

    /** The sm (NON_FOOD) unit set, whose more item keeps its own top margin. */
    private val isSmallFit: Boolean = UnitSetResolver.getUnitSet(property.bridgeCallback) == GlobalUnitSet.NON_FOOD

    init {
        property.customProperty?.let { custom ->
            if (custom is ProdUnitSwipeImageItemViewProperty) {
                // Width and height both take the same width size, so the item becomes square, e.g.
                // a size converting to 99.6 px rounds to 100 px on each side.
                if (custom.uiOptionHasItemImgBig) {
                    val params = itemView.layoutParams as ViewGroup.LayoutParams
                    params.width = custom.uiOptionItemImageWidthSize.toPx().roundToInt()
                    params.height = custom.uiOptionItemImageWidthSize.toPx().roundToInt()
                    itemView.layoutParams = params
                }
            }
        }
    }

    override fun onDataChanged(data: ClickActionWrapper) {
        // Deferred with post, so the margin is applied on a later UI thread pass rather than
        // during binding.
        itemView.post {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // The NON_FOOD unit set keeps its current top margin; otherwise the fit flag wins over
            // mark type, and COMPACT gets its own margin.
            if (!isSmallFit) {
                params.topMargin = if (isSsgFit) {
                    itemView.context.resources.getDimensionPixelSize(kr.co.minolio.R.dimen.unit_swipe_ssg_top_padding)
                } else if ("COMPACT" == data.markType) {
                    itemView.context.resources.getDimensionPixelSize(kr.co.minolio.R.dimen.unit_swipe_more_compact_margin_top)
                } else {
                    itemView.context.resources.getDimensionPixelSize(kr.co.minolio.R.dimen.unit_swipe_more_default_margin_top)
                }
            }
            itemView.layoutParams = params
        }
    }
}
