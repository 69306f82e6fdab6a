/*
 * Creates deal selection view holders, gives each one the shared callback, and remembers only the
 * most recent holder through a weak reference.
 */
package unnamed

import android.view.ViewGroup
import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout
import java.lang.ref.WeakReference

class DealSelectionViewHolderFactory(private val callback: DealCmptSelectionLayout.Callback) {

    /**
     * A weak reference does not keep the holder alive, and each new creation replaces the previous
     * one.
     */
    private var viewHolder: WeakReference<DealSelectionViewHolder>? = null

    fun createViewHolder(parent: ViewGroup, commonProperty: ViewHolderProperty): DealSelectionViewHolder {
        return DealSelectionViewHolder(parent, commonProperty).apply {
            setCallback(this@DealSelectionViewHolderFactory.callback)
            viewHolder = WeakReference(this)
        }
    }

    /**
     * Returns null if no holder was created yet or the last one has been collected.
     */
    fun getViewHolder(): DealSelectionViewHolder? {
        return viewHolder?.get()
    }
}
