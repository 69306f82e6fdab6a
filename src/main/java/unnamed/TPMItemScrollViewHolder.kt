/*
 * Shows a placeholder core layout at first, then inflates the real unit layout off the main thread
 * and swaps it in. The init block starts the inflation, and its callback, bindUnit, wraps the
 * inflated view in a ProductUnitViewHolder6 and stores it in unitHolder. It then binds any
 * HolderInfo already in itemView's tag and posts attachUnit to replace the placeholder. Until that
 * callback runs, unitHolder is null, so getVideoView returns null and bindData does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import unnamed.ProductUnitCardBinding as ScrollUnitBinding

class TPMItemScrollViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitViewHolder(parent, LayoutIds.item_t_pm_item_scroll_core_view, property) {
    companion object {
        fun bindUnit(
            property: BaseUnitViewHolder.ViewHolderProperty,
            holder: TPMItemScrollViewHolder,
            view: View,
            resid: Int,
            parent: ViewGroup?
        ) {
            // Any exception is printed and swallowed, which can leave unitHolder unset or the unit
            // view never attached.
            try {
                val binding = ScrollUnitBinding.bind(view)
                // The unit gets its own property built only from the bridge callback and video
                // listener.
                val unitProperty = BaseUnitViewHolder.ViewHolderProperty(
                    property.bridgeCallback,
                    property.videoListener
                )

                val productUnitViewHolder = ProductUnitViewHolder6(binding, unitProperty)

                holder.unitHolder = productUnitViewHolder

                val tag = holder.itemView.tag
                if (tag is HolderInfo) {
                    holder.bindData(tag, holder.bindingAdapterPosition)
                }

                // The view swap is deferred to a later pass on the parent's message queue; with a
                // null parent it never happens.
                parent?.post {
                    attachUnit(holder, productUnitViewHolder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Treats itemView as a ViewGroup whose child 0 is the placeholder, removes it, and inserts
         * the unit view at index 0 with the unit's own width and height.
         */
        fun attachUnit(holder: TPMItemScrollViewHolder, productUnitViewHolder: ProductUnitViewHolder6) {
            (holder.itemView as ViewGroup).removeViewAt(0)
            (holder.itemView as ViewGroup).addView(
                productUnitViewHolder.itemView, 0, FrameLayout.LayoutParams(
                    productUnitViewHolder.itemView.layoutParams.width,
                    productUnitViewHolder.itemView.layoutParams.height
                )
            )
        }
    }

    private var unitHolder: ProductUnitViewHolder6? = null

    init {
        // AsyncLayoutInflater inflates in the background and delivers the view to the callback on
        // the main thread.
        val mAsyncLayoutInflater = AsyncLayoutInflater(super.itemView.context)
        mAsyncLayoutInflater.inflate(
            LayoutIds.item_t_pm_item_scroll_unit_view,
            itemView as ViewGroup,
            { view, resid, parent ->
                bindUnit(property, this, view, resid, parent)
            })

    }

    override fun getVideoView(): View? {
        return unitHolder?.getVideoView()
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        if (DataChangeChecker.isChanged(itemView, holderInfo)) {
            bindData(holderInfo, position)
        }
    }

    private fun bindData(holderInfo: HolderInfo, position: Int) {
        unitHolder?.apply {
            // The outer holder's logData is copied into the unit before binding so the unit logs
            // with it.
            this.logData = this@TPMItemScrollViewHolder.logData
            setData(holderInfo, position)
        }
    }
}
