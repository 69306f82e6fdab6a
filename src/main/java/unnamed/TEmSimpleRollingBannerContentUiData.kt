/*
 * Holds a rolling banner's image data and source banner, plus reacting log data assigned later.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TEmSimpleRollingBannerContentUiData(
    val imageData: ImageUiData,
    val origin: BannerList
) {

    var logData: ReactingLogData? = null
}
