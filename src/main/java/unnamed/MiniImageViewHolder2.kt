/*
 * Shows a placeholder layout at once, then inflates the real mini-image layout off the main thread
 * and hands work to a holder built on it. The inflation callback picks the inner holder type,
 * stores it in innerHolder and binds any HolderInfo already held in the item view's tag. It then
 * posts a swap that replaces the placeholder child with the inner holder's view. Until the inner
 * holder exists, binding and lifecycle calls do nothing beyond the base class.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.DataChangeChecker as HolderChangeChecker

class MiniImageViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitViewHolder(parent, UnitItemBindingFactory.getMiniImagePreviewItemXml(property.bridgeCallback), property) {
    /**
     * Stays null until async inflation completes. It is typed Any, so every use casts it.
     */
    private var innerHolder: Any? = null

    init {
        val layoutInflater = AsyncLayoutInflater(itemView.context)
        val xml = UnitItemBindingFactory.getMiniImageItemXml(property.bridgeCallback)
        // The callback runs on the main thread after inflation. The inflated view is not yet a
        // child of itemView at that point.
        layoutInflater.inflate(xml, itemView as ViewGroup) { view, _, parent->
            onMiniImageInflated(property, this, view, parent)
        }
    }

    override fun getVideoView(): View? = (innerHolder as? BaseUnitViewHolder)?.getVideoView()

    private fun bindHolderInfo(holderInfo: HolderInfo, adpPosition: Int) {
        innerHolder?.let { inner ->
            when (inner) {
                is BaseUnitViewHolder -> {
                    inner.logData = logData
                    inner.setData(holderInfo, adpPosition)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (innerHolder as? BaseUnitViewHolder)?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (innerHolder as? BaseUnitViewHolder)?.onDetachedFromWindow()
    }

    override fun onPauseView() {
        super.onPauseView()
        (innerHolder as? BaseUnitViewHolder)?.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        (innerHolder as? BaseUnitViewHolder)?.onResumeView()
    }

    override fun setData(holderInfo: HolderInfo, adpPosition: Int) {
        // Binding happens only when HolderChangeChecker reports a change for this view.
        itemView.takeIf { HolderChangeChecker.isChanged(it, holderInfo) }?.also {
            bindHolderInfo(holderInfo, adpPosition)
        }
    }

    companion object {
        private fun onMiniImageInflated(
            property: ViewHolderProperty,
            miniImageViewHolder2: MiniImageViewHolder2,
            view: View,
            parent: ViewGroup?
        ) {
            try {
                val holder: Any = when {
                    // isEmallFit selects ProductUnitViewHolder3; every other case uses
                    // MiniImageViewHolder.
                    isEmallFit(property.bridgeCallback) -> {
                        ProductUnitViewHolder3(view, property)
                    }
                    else -> {
                        MiniImageViewHolder(view, property)
                    }
                }
                miniImageViewHolder2.innerHolder = holder

                (miniImageViewHolder2.itemView.tag as? HolderInfo)?.also {
                    // Earlier setData calls found no inner holder, so this replays whatever
                    // HolderInfo is in the tag, at the current adapter position.
                    miniImageViewHolder2.bindHolderInfo(it, miniImageViewHolder2.bindingAdapterPosition)
                }

                // The swap is posted so that it runs on a later main-loop pass, after this
                // callback has returned.
                parent?.post {
                    attachInflatedView(miniImageViewHolder2, holder)
                }
            } catch (e: Exception) { e.printStackTrace() }
        }

        // Replaces the placeholder child with the view of the asynchronously inflated holder.
        private fun attachInflatedView(miniImageViewHolder2: MiniImageViewHolder2, holder: Any) {
            (miniImageViewHolder2.itemView as ViewGroup).removeViewAt(0)
            val viewHolder: RecyclerView.ViewHolder = holder as BaseViewHolder4<*, *>
            (miniImageViewHolder2.itemView as ViewGroup).addView(
                viewHolder.itemView,
                0,
                FrameLayout.LayoutParams(viewHolder.itemView.layoutParams.width, viewHolder.itemView.layoutParams.height)
            )
        }
    }
}
