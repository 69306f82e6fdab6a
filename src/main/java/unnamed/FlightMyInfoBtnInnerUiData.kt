/*
 * Immutable UI data pairing an image, a title and the lnkdUrl string.
 */
package unnamed

data class FlightMyInfoBtnInnerUiData(
    val imageViewData: ImageUiData,
    val title: String,
    val lnkdUrl: String,
)
