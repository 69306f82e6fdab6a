/*
 * A callback that receives a view and a flag telling whether it was added.
 */
package unnamed

import android.view.View

interface RootViewsListener {
    fun onRootViewsChanged(view: View, added: Boolean)
}
