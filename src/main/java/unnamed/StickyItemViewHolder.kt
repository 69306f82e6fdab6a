/*
 * Shows a product row that can pin to a sticky container. At construction it measures four of the
 * item's views, sizes the back panel to the resulting height and hides the cart button. The
 * llSticky view is shown only while the holder is attached to the sticky container and is hidden
 * again on detach. onDataChanged binds nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tool.sticky.StickyLayout
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class StickyItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder7<StickyItemBinding, Any>(
    StickyItemBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    override fun getStickyLayout(): StickyLayout = binding.lySticky

    override fun onDataChanged(item: Any, position: Int) {
    }

    companion object {
        fun updateBackPanelHeight(itemBinding: ProductItemBinding, height: Int) {
            itemBinding.sBackPanel.run {
                // Changing the existing params and assigning them back makes the view request a
                // new layout with the new height.
                val params = layoutParams as ViewGroup.LayoutParams
                params.height = height
                layoutParams = params
            }
        }
    }

    init {
        with(binding) {
            with(lyItem) {
                TextHeightCalculator2 {
                    updateBackPanelHeight(this, it.toInt())
                }.calculate(
                    tvBrandNm,
                    tvItemNm,
                    sMiddle,
                    tvDispPrice
                )
                // INVISIBLE keeps the button's space, so the row layout does not shift.
                btnCart.visibility = View.INVISIBLE
            }
        }

    }

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        with(binding) {
            llSticky.visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        with(binding) {
            llSticky.visibility = View.GONE
        }
    }
}
