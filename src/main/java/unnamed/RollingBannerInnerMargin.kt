/*
 * Groups four dimension resource IDs, not pixel sizes, for top, horizontal and guide margins.
 */
package unnamed

import androidx.annotation.DimenRes

data class RollingBannerInnerMargin(
    @DimenRes val topMargin: Int,
    @DimenRes val horiMargin: Int,
    @DimenRes val guideLeftMargin: Int,
    @DimenRes val guideRightMargin: Int,
)
