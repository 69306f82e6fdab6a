/*
 * Hosts a recommendation product unit whose layout is inflated asynchronously after the holder is
 * created. Until the inflation callback builds recomView, onDataChanged does nothing. The callback
 * then replays any data cached in itemView's tag and, in a later posted step, replaces the root's
 * children with the inflated view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

class RecomEventHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder<ViewBindingRecom, RecomEventUiData, WebPageHost, ItemListener>(
        ViewBindingRecom.inflate(getInflater(parent), parent, false),
        property) {

    /**
     * Stays null until the async inflation callback runs, so binds before then are dropped.
     */
    var recomView: ProductUnitViewHolder10? = null

    init {
        // The recom layout is inflated asynchronously and swapped into the root once ready
        val inflater = AsyncLayoutInflater(itemView.context)
        inflater.inflate(RecomEventHelper.getRecomEventXml(property), itemView as ViewGroup) {
            view, resId, group -> bindInflatedView(this@RecomEventHolder, property, view, resId, group)
        }
        // Runs immediately on the placeholder item view, before the async callback has produced
        // recomView.
        RecomEventHelper.initRecomView(itemView, property.bridgeCallback)
    }

    override fun onDataChanged(data: RecomEventUiData, position: Int) {
        recomView?.logData = logData
        recomView?.onDataChanged(data, position)
    }

    companion object {
        private fun bindInflatedView(holder: RecomEventHolder, property: ViewHolderProperty, view: View, resId: Int, group: ViewGroup?) {
            try {
                holder.recomView = ProductUnitViewHolder10(view, property)
                // Re-bind data that was set before the inflation finished
                (holder.itemView.tag as? RecomEventUiData)?.let {
                    // bindingAdapterPosition is -1 (NO_POSITION) if the holder is not currently
                    // bound.
                    holder.onDataChanged(it, holder.bindingAdapterPosition)
                }

                group?.post {
                    attachInflatedView(holder)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun attachInflatedView(holder: RecomEventHolder) {
            holder.binding.root.removeAllViews()
            holder.binding.root.addView(holder.recomView?.itemView)
        }
    }
}
