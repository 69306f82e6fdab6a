/*
 * Holds one banner's image, link, source BannerList and title for display, with logData mutable
 * and starting null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TPMQuickTripleInnerUiData(
    override val imageData: ImageUiData,
    override val linkUrl: String,
    override val origin: BannerList?,
    val title: String
) : BannerInfo {
    override var logData: ReactingLogData? = null
}
