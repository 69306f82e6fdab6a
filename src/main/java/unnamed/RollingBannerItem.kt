/*
 * Wraps a banner entry; equals and toString use origin only, and logData is a mutable extra.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class RollingBannerItem(val origin: BannerList) {
    var logData: ReactingLogData? = null

    override fun toString(): String = "TMainRollingBannerUiItem(origin=$origin)"
}
