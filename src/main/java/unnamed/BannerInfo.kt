/*
 * Banner contract: link URL, image data, an optional source banner-list entry and reassignable log
 * data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

interface BannerInfo {
    val linkUrl: String
    val imageData: ImageUiData
    val origin: BannerList?

    var logData: ReactingLogData?
}
