/*
 * Binds the more tile in a row of small images. After each data change, it adjusts the tile's
 * layout params: it either derives the height from the width and ratio or sets a top margin by
 * mark type. It then sets the accessibility description.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import com.environs.SsgApplication

import kotlin.math.roundToInt
import unnamed.LinkItem as MiniImageMoreData

class MiniImageMoreViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseDataHolder<MiniImageMoreData>(parent, UnitItemBindingFactory.getMiniImageMoreItemXml(property.bridgeCallback), property) {
    override fun onDataChanged(data: MiniImageMoreData) {
        // Posting runs the adjustment later on the view's thread instead of inside the bind call.
        itemView.post { applyMoreMargin(this, data) }
    }

    companion object {
        /**
         * 더보기 아이템의 높이 또는 상단 여백을 조정하고 접근성 설명을 설정한다
         */
        fun applyMoreMargin(holder: MiniImageMoreViewHolder, d: MiniImageMoreData) {
            val itemView = holder.itemView
            val params = itemView.layoutParams as MarginLayoutParams
            if (holder.smallFit) {
                // The height follows the width and ratio, so a width of 300 with ratioValue 1.5
                // gives a height of 200.
                val heightValue = (params.width / d.ratio.ratioValue).roundToInt()
                if (params.height != heightValue) {
                    params.height = heightValue
                }
            } else {
                // Only the COMPACT mark type gets the compact top margin; any other value,
                // including null, gets the default margin.
                if (d.markType == "COMPACT") {
                    params.topMargin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.unit_swipe_more_compact_margin_top)
                } else {
                    params.topMargin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.unit_swipe_more_default_margin_top)
                }
            }
            // Assigning the params back makes the view apply the changed height or margin.
            itemView.layoutParams = params
            AccessibilityUtils.setContentDescription(holder.itemView, SsgApplication.getContext().getString(StringResources.accessibility_more))
        }
    }
}
