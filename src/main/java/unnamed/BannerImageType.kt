package unnamed

/**
 * Shape of a product or banner image: [typeCd] is the item's image type code (itemImgType) and
 * [ratioValue] the width to height ratio the image is shown at. Unknown codes show as [SQUARE].
 */
enum class BannerImageType(val typeCd: String, val ratioValue: Float) {
    SQUARE("10", 1f),
    RECTANGLE("20", 3f / 4f)
}
