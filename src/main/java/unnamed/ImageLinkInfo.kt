package unnamed

/**
 * An image item of the extra info list: the image, the link it opens and its alternative text.
 */
data class ImageLinkInfo(
    val imgUrl: String?,
    val linkUrl: String?,
    val imgAlt: String?
)
