/*
 * Holds a menu title and its optional image for display.
 */
package unnamed

data class MenuTitleUiData(
    val title: String,
    val imageData: ImageUiData?
)
