package unnamed

import com.talmetec.reacting.dao.ReactingLogData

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
) {
    /** The banner's reacting log, set by the menu builder before the list is shown. */
    var logData: ReactingLogData? = null
}
