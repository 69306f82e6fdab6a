package unnamed

/**
 * Listener of the product option bar: the header, pack and presenter events the bar handles, plus
 * the two requests the bar hands up to its helper (the in-stock alarm and the calendar layer).
 */
interface OnPdHelperListener : PdOptHeaderListener, PdOptPackListener {
    /** The in-stock alarm button was tapped. */
    fun onStockApplyClicked()

    /** Opens the calendar layer for the drop-down group [option]; the pick goes to [listener]. */
    fun showCalendarLayer(option: DropDownGroupState, selectedIndex: Int, listener: SelectBoxListener?)

    /** Scrolls the bar to the hope shipping day box. */
    fun scrollHopeBox() {}

    /** Scrolls the bar to the component box of store [salesStr] at depth [index]. */
    fun scrollCmptBox(salesStr: String, index: Int) {}
}
