package unnamed

/**
 * What the mall menu screen asks of its view model.
 */
interface MallMenuContract {
    /** The screen the menu belongs to; set before any loading. */
    var bridgeCallback: BridgeCallback

    /** Drops the menu rows and loads them all again. */
    fun refreshAllData()

    /** Takes the for-you category block out of the menu. */
    fun removeForyouCategory()
}
