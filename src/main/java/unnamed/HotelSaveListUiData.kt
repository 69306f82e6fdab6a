/*
 * Holds a stamp count, a saved name and a link URL for display.
 */
package unnamed

data class HotelSaveListUiData(
        val stampCount: Int,
        val savedName: String,
        val linkUrl: String
)
