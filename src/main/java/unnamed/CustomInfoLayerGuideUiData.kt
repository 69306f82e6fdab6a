/*
 * Holds a guide layer's title and image URL; the measured image size, set after construction,
 * gives its aspect ratio.
 */
package unnamed

data class CustomInfoLayerGuideUiData(
    val title: String,
    val imageUrl: String,
) {
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    private val defaultImageRatio = 1.314f

    /**
     * Width over height, e.g. 400x200 gives 2.0; if either side is still 0, the fixed default
     * ratio is used.
     */
    val imageRatio: Float
        get() = if(imageWidth != 0 && imageHeight != 0)
            imageWidth.toFloat() / imageHeight.toFloat()
        else defaultImageRatio
}
