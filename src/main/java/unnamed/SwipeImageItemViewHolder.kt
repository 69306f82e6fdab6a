/*
 * Item holder that shows a preview layout at once, then inflates the real item layout
 * asynchronously and wraps either a SmallImageItemHolder or a SwipeImageViewHolder built on it.
 * When inflation finishes, whatever HolderInfo sits in itemView.tag is bound to the inner holder.
 * Until then, setData binds nothing. Lifecycle calls and the video view are passed on to the inner
 * holder when it is a BaseUnitViewHolder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SwipeImageItemViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitViewHolder(parent, UnitItemBindingFactory.getSwipeImageItemPreviewXml(property.bridgeCallback), property) {

    // async inflate 완료 후 생성되는 뷰홀더
    private var viewHolder: Any? = null

    init {
        val smallImgItemProperty = property.customProperty as? ProdUnitSwipeImageItemViewProperty
        // Width is changed only when the big image option is set; otherwise the layout's own width
        // stays.
        if (smallImgItemProperty != null && smallImgItemProperty.uiOptionHasItemImgBig) {
            itemView.updateLayoutParams {
                width = smallImgItemProperty.uiOptionItemImageWidthSize.toPx().roundToInt()
            }
        }

        // xml 내 요소들을 async 로 inflate
        AsyncLayoutInflater(itemView.context).inflate(
            UnitItemBindingFactory.getSwipeImageItemXml(property.bridgeCallback),
            itemView as ViewGroup
        ) { view, item, parent ->
            bindInflatedView(property, this, view, item, parent)
        }
    }

    private fun bindHolderData(holderInfo: HolderInfo, position: Int) {
        (viewHolder as? BaseUnitViewHolder)?.let { holder ->
            holder.logData = logData
            // logData is copied first so the inner holder has it while binding.
            holder.setData(holderInfo, position)
        }
    }

    private fun addInflatedView(holderView: SwipeImageItemViewHolder, viewHolder: RecyclerView.ViewHolder) {
        val container = holderView.itemView as ViewGroup
        val item = viewHolder.itemView

        // The inflated view's width and height are copied into FrameLayout params; index 0 puts it
        // beneath any existing children.
        val params = item.layoutParams.run {
            FrameLayout.LayoutParams(width, height)
        }
        container.addView(item, 0, params)
    }

    private fun bindInflatedView(property: BaseUnitViewHolder.ViewHolderProperty, holderView: SwipeImageItemViewHolder, view: View, item: Int, parent: ViewGroup?) {
        try {
            val holder = when {
                isEmallFit(property.bridgeCallback) -> SmallImageItemHolder(view, property)
                else -> SwipeImageViewHolder(view, property)
            }

            // Stored before binding so that bindHolderData can find the holder.
            holderView.viewHolder = holder
            (holderView.itemView.tag as? HolderInfo)?.let { info ->
                holderView.bindHolderData(info, holderView.bindingAdapterPosition)
            }
            // The view is added in a later main-thread message instead of inside the inflate
            // callback.
            parent?.post { addInflatedView(holderView, holder) }
        } catch (e: Exception) {
            // If building or binding the holder fails, the error is only printed and no inflated
            // view is added.
            e.printStackTrace()
        }
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Binding happens only when TagChangeChecker reports new data for itemView.
        if (TagChangeChecker.isChanged(itemView, holderInfo)) {
            bindHolderData(holderInfo, position)
        }
    }

    /**
     * Null until the inner holder exists.
     */
    override fun getVideoView(): View? = (viewHolder as? BaseUnitViewHolder)?.getVideoView()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (viewHolder as? BaseUnitViewHolder)?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (viewHolder as? BaseUnitViewHolder)?.onDetachedFromWindow()
    }

    override fun onPauseView() {
        super.onPauseView()
        (viewHolder as? BaseUnitViewHolder)?.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        (viewHolder as? BaseUnitViewHolder)?.onResumeView()
    }
}
