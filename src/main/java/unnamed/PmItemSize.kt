package unnamed

/**
 * Size class of a product media tile, which sets the size of the badges drawn over the image.
 * A tile without a size uses [M].
 */
enum class PmItemSize(val festaImgWidthDp: Float) {
    DEFAULT(40f),
    M(48f),
    L(56f)
}
