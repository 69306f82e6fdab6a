/*
 * Creates StatInfoViewHolder instances and keeps a weak reference to the most recently created
 * one, so reset can be passed on to it.
 */
package unnamed

import android.view.ViewGroup
import java.lang.ref.WeakReference

class ViewHolderFactory {
    /**
     * Weak, so the factory does not keep a discarded holder alive; reset does nothing once the
     * holder is collected.
     */
    private var viewHolderRef: WeakReference<StatInfoViewHolder>? = null

    fun createViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty): ReactingViewHolder {
        return StatInfoViewHolder(parent, property).also { viewHolder ->
            viewHolderRef = WeakReference(viewHolder)
        }
    }

    fun reset() {
        viewHolderRef?.get()?.reset()
    }
}
