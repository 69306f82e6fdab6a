package unnamed

/**
 * Banner type codes (banrTypeCd) that decide how a banner is drawn: a plain image, an image over
 * a background, or a video.
 */
enum class BannerTypeCode(val type: String) {
    IMAGE("IMAGE"),
    IMAGE_BG("IMAGE_BG"),
    VIDEO("VIDEO")
}
