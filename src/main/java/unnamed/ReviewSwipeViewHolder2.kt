/*
 * A list row that shows a preview layout at once, then inflates the real layout off the main
 * thread. It hands that layout to a delegate view holder chosen by isEmallFit. Lifecycle calls,
 * video view lookups and data binding are all forwarded to the delegate. Until inflation finishes,
 * delegate is null and these forwards do nothing, so data bound early is applied from itemView.tag
 * once the delegate exists.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import unnamed.UnitItemBindingFactory as ReviewSwipeLayout

class ReviewSwipeViewHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitViewHolder(parent, ReviewSwipeLayout.getReviewSwipePreviewItemXml(property.bridgeCallback), property) {

    private var delegate: Any? = null

    init {
        AsyncLayoutInflater(itemView.context).inflate(ReviewSwipeLayout.getReviewSwipeItemXml(property.bridgeCallback), itemView as ViewGroup) { view: View, resId: Int, viewGroup: ViewGroup? ->
            try {
                delegate = if (isEmallFit(property.bridgeCallback)) ProductReviewItemViewHolder(view, property) else ReviewSwipeViewHolder(view, property)
                // Binds a HolderInfo already held in the tag, because setData may have run before
                // the delegate existed.
                itemView.tag?.also {
                    (it as? HolderInfo)?.let { holderInfo ->
                        bindDelegate(holderInfo, bindingAdapterPosition)
                    }
                }
                // Posted to the view's message queue. The delegate's itemView is then inserted as
                // the first child, keeping its own layout width and height.
                viewGroup?.post {
                    itemView.run {
                        this as ViewGroup
                        delegate.also {
                            (it as BaseViewHolder4<*, *>).apply {
                                addView(itemView, 0, FrameLayout.LayoutParams(itemView.layoutParams.width, itemView.layoutParams.height))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getVideoView(): View? {
        return (delegate as? BaseUnitViewHolder)?.getVideoView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (delegate as? BaseUnitViewHolder)?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (delegate as? BaseUnitViewHolder)?.onDetachedFromWindow()
    }

    override fun onPauseView() {
        super.onPauseView()
        (delegate as? BaseUnitViewHolder)?.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        (delegate as? BaseUnitViewHolder)?.onResumeView()
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Rebinds only when the tag check reports a change, so the same item is not bound twice.
        if (TagChangeChecker.isChanged(itemView, holderInfo)) {
            bindDelegate(holderInfo, position)
        }
    }

    private fun bindDelegate(holderInfo: HolderInfo, position: Int) {
        (delegate as? BaseUnitViewHolder)?.let { viewHolder ->
            viewHolder.logData = logData
            viewHolder.setData(holderInfo, position)
        }
    }
}
