package unnamed

/**
 * By default, tablet mode comes straight from the span item's flag.
 */
interface UniversalTabletModeListener {

    /**
     * 태블릿 전용 UI 적용 여부
     */
    fun isUniversalTabletMode(spanItem: GridSpanItem): Boolean = spanItem.isUniversalTabletMode()

    fun onUniversalConfiguration(spanItem: GridSpanItem)
}
