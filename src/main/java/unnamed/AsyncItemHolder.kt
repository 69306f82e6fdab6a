/*
 * Builds a list item whose real content is inflated off the main thread. The holder starts with a
 * placeholder layout and begins async inflation in its initializer. When the view arrives, it is
 * wrapped in a ProductUnitViewHolder6, any HolderInfo already on itemView's tag is bound, and a
 * swap is posted that puts the content view at child index 0. Until then content is null, so
 * setData binds nothing and getVideoView returns null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.ProductUnitCardBinding as ItemTPmItemScrollUnitViewBinding

class AsyncItemHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseUnitViewHolder(parent, LayoutIds.item_t_pm_item_br_core_view, property) {

    companion object {

        /**
         * Runs as the AsyncLayoutInflater callback on the main thread. Any exception is printed
         * and swallowed before the swap is posted, so the holder keeps its placeholder.
         */
        private fun onInflated(holderProperty: ViewHolderProperty, holder: AsyncItemHolder, view : View, i : Int, group : ViewGroup?) {
            try {
                val binding = ItemTPmItemScrollUnitViewBinding.bind(view)

                // Only bridgeCallback and videoListener are carried over into the new property.
                val property = holderProperty.let {
                    BaseUnitViewHolder.ViewHolderProperty(it.bridgeCallback,  it.videoListener)
                }
                holder.content = ProductUnitViewHolder6(binding, property)

                (holder.itemView.tag as? HolderInfo)?.let {
                    holder.bindHolderData(it, holder.bindingAdapterPosition)
                }

                group?.post {
                    replaceWithInflated(holder, holder.content!!)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Expects child 0 of itemView to be the placeholder. The content view takes its index, and
         * only its width and height are copied into new FrameLayout params.
         */
        private fun replaceWithInflated(holder: AsyncItemHolder, content: ProductUnitViewHolder6) {
            (holder.itemView as ViewGroup).removeViewAt(0)
            (holder.itemView as ViewGroup).addView(
                content.itemView,
                0,
                FrameLayout.LayoutParams(content.itemView.layoutParams.width, content.itemView.layoutParams.height)
            )
        }

    }

    /* *
     * 메소드 설명 : item_t_pm_item_scroll_unit_view 레이아웃을 비동기로 inflate 한다.
     * */
    init {
        val inflater = AsyncLayoutInflater(itemView.context)
        inflater.inflate(LayoutIds.item_t_pm_item_scroll_unit_view, itemView as ViewGroup) { view, i, group ->
            onInflated(property, this, view, i, group)
        }
    }

    private var content: ProductUnitViewHolder6? = null


    /**
     * The holder's current logData is copied to the content before every bind.
     */
    private fun bindHolderData(holderInfo: HolderInfo, position: Int) {
        content?.logData = logData
        content?.setData(holderInfo, position)
    }

    override fun getVideoView(): View? {
        return content?.getVideoView()
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Rebinds only when TagChangeChecker reports a change for this itemView.
        if (TagChangeChecker.isChanged(itemView, holderInfo)) {
            bindHolderData(holderInfo, position)
        }
    }

}
