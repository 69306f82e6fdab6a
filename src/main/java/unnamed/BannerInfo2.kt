/*
 * Immutable holder of a banner's nullable id, description, link and gnbType.
 */
package unnamed

import com.melvetix.constants.GnbType

class BannerInfo2(
    val banrId: String?,
    val banrDesc: String?,
    val linkUrl: String?,
    val gnbType: GnbType.Vertical?,
)
