/*
 * Shows a preview layout first, then inflates the real item layout off the main thread and wraps
 * it in an ItemUnitViewHolder that does the actual binding. Attach, detach, pause, resume and data
 * calls are forwarded to that inner holder once it exists. When inflation finishes, onInflated
 * binds any pending data, replays the attach and resume state, then posts a swap of the preview
 * child for the inflated view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

class EventScrollInnerHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
    uiMaskSpec: StoreUiMaskSpec,
) : BaseUnitViewHolder(parent, LayoutIds.item_t_event_item_scroll_inner_preview, property) {

    /**
     * Null until async inflation completes, so every forward uses a safe call.
     */
    private var innerHolder: ItemUnitViewHolder? = null

    /**
     * Remembers resume state so onInflated can resume an inner holder created after onResumeView
     * already ran.
     */
    private var viewResumed = false

    init {
        AsyncLayoutInflater((itemView.context)).inflate(LayoutIds.item_t_event_item_scroll_inner, itemView as ViewGroup) { view, resid, parent ->
            onInflated(property, uiMaskSpec, this, view, resid, parent)
        }
    }

    override fun getVideoView(): View? = innerHolder?.videoView


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        innerHolder?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        innerHolder?.onDetachedFromWindow()
    }

    override fun onPauseView() {
        super.onPauseView()
        viewResumed = false
        innerHolder?.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        viewResumed = true
        innerHolder?.onResumeView()
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Rebinds only when DataChangeChecker.isChanged returns true for this item view and info.
        if (DataChangeChecker.isChanged(itemView, holderInfo)) {
            bindData(holderInfo, position)
        }
    }

    private fun bindData(holderInfo: HolderInfo, position: Int) {
        innerHolder?.logData = logData
        innerHolder?.setData(holderInfo, position)
    }

    companion object {
        private fun onInflated(property: BaseUnitViewHolder.ViewHolderProperty, uiMaskSpec: StoreUiMaskSpec, holder: EventScrollInnerHolder, view: View, resid: Int, parent: ViewGroup?) {
            try {
                val binding = ItemUnitBinding.bind(view)
                val inner = ItemUnitViewHolder(binding, property, uiMaskSpec)
                holder.innerHolder = inner
                // Data set before inflation finished is recovered here, if the item view's tag
                // holds a HolderInfo.
                val holderInfo = holder.itemView.tag as? HolderInfo
                if (holderInfo != null) {
                    holder.bindData(holderInfo, holder.bindingAdapterPosition)
                }
                if (holder.itemView.isAttachedToWindow) inner.onAttachedToWindow()
                if (holder.viewResumed) inner.onResumeView()
                // Posted to the parent, so the view swap runs after this inflate callback has
                // returned.
                parent?.post {
                    addInflatedView(holder, inner)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 미리보기 뷰를 실제 inflate된 뷰로 교체
        private fun addInflatedView(holder: EventScrollInnerHolder, inner: ItemUnitViewHolder) {
            (holder.itemView as ViewGroup).removeViewAt(0)
            (holder.itemView as ViewGroup).addView(
                inner.itemView, 0,
                FrameLayout.LayoutParams(inner.itemView.layoutParams.width, inner.itemView.layoutParams.height)
            )
        }

    }

}
