package unnamed

import com.melvetix.data.DisplayMall

/**
 * What the mall menu list asks of the screen that shows it.
 */
interface MallMenuViewProvider {
    fun showProgressBar()
    fun hideProgressBar()

    /** Opens the main of [mall] (the menu's mall logo). */
    fun moveMallMain(mall: DisplayMall)

    /** Scrolls the menu list to row [top]. */
    fun moveScrollTop(top: Int)

    /** Drops the menu rows before they are loaded again. */
    fun refreshAllData()

    fun showSettingFragment()
}
