package unnamed

/** Shows the loading indicator over a screen, e.g. while a footer loads more items. */
interface ScreenTagHost {
    fun showLoadingView()

    fun hideLoadingView()

    val isShowingLoadingView: Boolean
}
