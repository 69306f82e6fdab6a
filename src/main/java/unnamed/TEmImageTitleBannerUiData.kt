/*
 * Wraps a banner with mutable display options. Equality and copy compare only origin, not these
 * options.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.api.banner.data.entity.BannerList

@StabilityInferred(parameters = 0)
data class TEmImageTitleBannerUiData (
    val origin: BannerList,
) {
    var isUseTitle: Boolean = false
    var isCornerRound: Boolean = true
    var ratio: Float = 1.0f
}
