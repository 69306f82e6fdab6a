package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * One page of the image tag item banner: the banner image with its tagged items mapped for the
 * drawee view, and the source banner for link and advert handling.
 */
data class BannerItemData(
    val draweeMapperData: DraweeMapperData,
    val origin: BannerList
) {
    /** Declared in the body, so equals, hashCode and copy ignore it. */
    var logData: ReactingLogData? = null
}
