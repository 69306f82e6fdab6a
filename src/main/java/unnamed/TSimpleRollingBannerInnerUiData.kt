/*
 * Pairs a banner's image data with its source entry and optional log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TSimpleRollingBannerInnerUiData(val imageData: ImageUiData, val origin: BannerList) {
    var logData: ReactingLogData? = null
}
