package unnamed

/**
 * Closing rows of the tabbed endless product lists (best, new-item and home tabs of the mall
 * templates). Each row holds the index of the tab it belongs to, so the list adapter can size it
 * for that tab.
 */
object EndlessListDecorator {

    /** A transparent spacer after a tab's last page, keeping the tab bar able to stick on top. */
    const val VIEW_TYPE_TRANSPARENT_LINE = 9001

    /** The notice row of a tab that has no products. */
    const val VIEW_TYPE_EMPTY_TAB = 9002

    /**
     * Adds the transparent closing row once the tab has no further page ([hasNext] neither "Y"
     * nor "true", as BaseEndlessPresenter.setNextIndex reads it); while more pages follow, the
     * list stays as it is.
     */
    @JvmStatic
    fun setTransparentLine(list: MutableList<ListItem>, hasNext: String?, tabIndex: Int) {
        val next = "Y".equals(hasNext, ignoreCase = true) || "true".equals(hasNext, ignoreCase = true)
        if (!next) {
            list.add(ListItem(VIEW_TYPE_TRANSPARENT_LINE, tabIndex))
        }
    }

    /** Adds the empty-tab row for the tab at [tabIndex]. */
    @JvmStatic
    fun setEmptyTab(list: MutableList<ListItem>, tabIndex: Int) {
        list.add(ListItem(VIEW_TYPE_EMPTY_TAB, tabIndex))
    }
}
