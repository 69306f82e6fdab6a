/*
 * Declares four callbacks, onExpand, onCollapse, onExpanded and onCollapsed, for listeners to
 * implement.
 */
package unnamed

interface ExpandCollapseListener3 {
    fun onExpand()
    fun onCollapse()
    fun onExpanded()
    fun onCollapsed()
}
