/*
 * Tracks the window manager's root views by swapping its view list for one that tells listeners of
 * each add and each removal by index. install builds the tracker and fills the list with the
 * current views. copyRootViewList returns a copy of that list.
 */
package unnamed

import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

class RootViewTracker private constructor() {

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while a notification loop runs.
     */
    val listeners = CopyOnWriteArrayList<RootViewsListener>()

    private inner class RootViewList : ArrayList<View>() {
        // Only removeAt notifies; remove(element) and clear do not.
        override fun removeAt(index: Int): View {
            return super.removeAt(index).also { view ->
                listeners.forEach {
                    it.onRootViewsChanged(view, false)
                }
            }
        }

        // Listeners hear of an add before the view is in the list, but of a removal only after it
        // is gone.
        override fun add(element: View): Boolean {
            listeners.forEach {
                it.onRootViewsChanged(element, true)
            }
            return super.add(element)
        }
    }

    private val rootViews: RootViewList = RootViewList()

    companion object {

        fun install(): RootViewTracker {
            val tracker = RootViewTracker()
            // Replaces the window manager's root view list with the tracking list, keeping the existing views
            WindowManagerHooks.swapWindowManagerGlobalMViews { mViews ->
                return@swapWindowManagerGlobalMViews tracker.rootViews.also { it.addAll(mViews) }
            }
            return tracker
        }
    }

    fun copyRootViewList(): List<View> {
        return ListUtils2.toList(rootViews)
    }
}
