/*
 * Holds the last product image URL and item id, writable only through the setter, which sends
 * UPDATE_HISTORY_THUMBNAIL on EventBus after writing both.
 */
package unnamed

object HistoryProductInfoStore {

    var historyProductImageUrl: String? = ""
        private set
    var historyProductItemId: String? = ""
        private set

    fun setHistoryProductImageInfo(historyImageUrl: String?, itemId: String?) {
        historyProductItemId = itemId
        historyProductImageUrl = historyImageUrl
        EventBus.get().send("UPDATE_HISTORY_THUMBNAIL")
    }

    @JvmStatic
    fun initHistoryProductImageInfo() {
        // Reset goes through the setter, so listeners are notified too.
        setHistoryProductImageInfo("", "")
    }

}
