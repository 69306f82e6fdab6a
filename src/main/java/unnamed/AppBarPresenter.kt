package unnamed

import com.tool.appbar.view.containter.AppBarFloatingContainer

/**
 * Drives the floating app bar from the list's scroll state: the top button shows only while the
 * list is scrolled away from its top, and a tap on it scrolls the list back up.
 */
class AppBarPresenter(
    private val scrollHelper: AppBarScrollHelper,
    private val appBar: AppBarFloatingContainer
) {
    init {
        scrollHelper.addOnScrolledCallback { isScrollAtTop, _, _ ->
            appBar.setFloatingTopVisible(!isScrollAtTop)
        }
    }

    fun onTopClick() {
        scrollHelper.onTopClick()
        appBar.setFloatingTopVisible(false)
    }
}
