/*
 * Holds the nullable text fields and swipe unit for one product ad.
 */
package unnamed

data class ProdAdUiData(
    val tareaCd:String?,
    val mainTitle:String?,
    val advertArea:String?,
    val swipeProductUnit: SwipeProductUnit
)
