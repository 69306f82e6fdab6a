/*
 * Banner cover display data, with two mutable fields that are set after construction.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class BannerCoverUiData(
    val imageData: ImageUiData,
    val arrowColor: String?,
    val showAd: Boolean,
    val linkUrl: String,
    val origin: BannerList
) {
    var coverHeight: Int = 0
    var coverReactingData: ReactingLogData? = null

    /**
     * Leaves out coverHeight and coverReactingData, which the generated equals and hashCode also
     * ignore.
     */
    override fun toString(): String {
        return "TBannerCoverUiData(imageData=$imageData, arrowColor=$arrowColor, showAd=$showAd, linkUrl=$linkUrl, origin=$origin)"
    }
}
