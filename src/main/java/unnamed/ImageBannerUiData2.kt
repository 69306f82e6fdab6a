package unnamed

/**
 * One image banner of the menu shop banner list: its title, image, landing URL, whether the
 * advert label is shown, and the linked item id (empty when none).
 */
data class ImageBannerUiData2(
    val title: String,
    val imageData: ImageUiData,
    val linkUrl: String,
    val showLabel: Boolean,
    val itemId: String
)
