package unnamed

import com.api.banner.data.entity.BannerList
import com.talmetec.reacting.dao.ReactingLogData

/**
 * One banner of the horizontal quick banner: its image, its link and the text shown under it.
 */
data class QuickBannerItem(
    val imageUiData: ImageUiData,
    val lnkdUrl: String,
    override val origin: BannerList,
    val contentDesc: String,
) : BannerInfo {
    override val imageData: ImageUiData
        get() = imageUiData

    override val linkUrl: String
        get() = lnkdUrl

    /** The banner's text, with its line breaks; shown under the image. */
    val title: String
        get() = contentDesc

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; the mapper sets it.
     */
    override var logData: ReactingLogData? = null
}
