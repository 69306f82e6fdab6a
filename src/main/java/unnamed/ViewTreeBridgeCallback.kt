package unnamed

import android.view.View

/**
 * The BridgeCallback of the screen showing this view: the nearest view up the tree, this one
 * included, that a screen tagged with itself (BaseFragment tags its root view in onViewCreated and
 * clears it on destroy). Null for a null view or a view outside any such screen.
 */
fun View?.findViewTreeBridgeCallback(): BridgeCallback? {
    var current: View? = this
    while (current != null) {
        (current.getTag(R.id.view_tree_bridgecallback) as? BridgeCallback)?.let { return it }
        current = current.parent as? View
    }
    return null
}

/**
 * Same lookup as [View.findViewTreeBridgeCallback], for callers that pass the view.
 */
@JvmName("findViewTreeBridgeCallbackOf")
fun findViewTreeBridgeCallback(view: View?): BridgeCallback? = view.findViewTreeBridgeCallback()
