/*
 * Base view holder for product rows: it gives the item view a fixed id, lets children draw outside
 * the padding and bounds, keeps focus on the row itself and sends row clicks to the shared
 * onItemClick. A click acts only when the item view's tag holds a ProductUnit. setData compares
 * the new data against that tag to decide whether to rebind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder4<VDB : ViewBinding, DATA : ProductUnit>(
    vBinding: VDB, property: BaseUnitViewHolder.ViewHolderProperty
) : BindingViewHolder2<VDB, DATA>(vBinding, property) {

    init {
        itemView.id = ViewIds.puView

        (itemView as? ViewGroup)?.let { vg ->
            vg.clipToPadding = false
            vg.clipChildren = false
            // Blocking descendant focus keeps focus on the whole row rather than on its child
            // views.
            vg.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            vg.setImportantForAccessibility(true)
        }
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    /**
     * Overrides must call super, though the base body is empty.
     */
    @CallSuper
    override fun onDataChanged(data: DATA, position: Int) {
    }

    /**
     * Rebinds only when the item view's tag shows that [data] has changed.
     */
    @Deprecated("")
    fun setData(data: DATA) {
        if (TagChangeChecker.isChanged(itemView, data)) {
            // The current binding adapter position is passed to onDataChanged or onDataDuplicated,
            // whichever the tag check selects.
            onDataChanged(data, bindingAdapterPosition)
        } else {
            onDataDuplicated(data, bindingAdapterPosition)
        }
    }

    companion object {
        /**
         * Repeated clicks caught by ClickGuard are dropped. A row whose tag is not a ProductUnit
         * does nothing.
         */
        fun onItemClick(holder: BaseViewHolder4<*,*>, view: View){
            if (ClickGuard.checkDoubleClick())return
            val product = holder.itemView.tag as? ProductUnit ?: return
            ActionDispatcher.onActionClick(product, holder.logData)
        }
    }

}
