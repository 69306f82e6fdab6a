package unnamed

import com.minolio.base.data.entity.template.TOptionItem

/**
 * The screen of a variable template list as its presenter drives it: the list itself
 * ([RecyclerListView]), the category tab row ([StickyTabListener]) and what the template page's
 * options set on the screen around the list.
 */
interface VariableTemplateView : RecyclerListView, StickyTabListener {
    /** Runs [action] under the screen's animation lock, so list changes wait for its transitions. */
    fun runWithLock(action: () -> Unit)

    /** Whether scrolling to the end of the list loads more. */
    fun updateMoreScroll(z: Boolean)

    fun scrollToPosition(position: Int)

    /** Lays the list out as [type]; the layout is rebuilt only when it changes or [isForceChange]. */
    fun setRecyclerView(type: LayoutType, isForceChange: Boolean = false)

    /** Keeps the playing video in view after the list moved. */
    fun forceVideoViewScroll()

    /** The page option that lets the title bar hide while scrolling is on. */
    fun updateTitleBarHidden()

    fun updateTitle(str: String?)

    fun updateScreenName(str: String)

    /** The category options of the title's left side. */
    fun updateCategory(list: ArrayList<TOptionItem>?)

    /** The title bar's button options. */
    fun updateTitleBtn(list: ArrayList<TOptionItem>?)
}
