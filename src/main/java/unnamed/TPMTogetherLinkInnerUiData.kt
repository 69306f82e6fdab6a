/*
 * Link banner data: URL, name, titles, tag, image and source banner.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TPMTogetherLinkInnerUiData(
    val linkUrl: String,
    val bannerName: String,
    val origin: BannerList?,
    val tagInfo: String,
    val title1: String,
    val title2: String,
    val imageData: ImageUiData
) {
    /**
     * It is declared in the body, so equals, hashCode and copy ignore it.
     */
    var logData : ReactingLogData? = null
}
