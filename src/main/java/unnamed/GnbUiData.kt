package unnamed

import androidx.annotation.Keep

/**
 * The GNB a display mall opens with; [GnbType.NONE] until a landing sets one. Kept in
 * DisplayMall, which is written to and read from JSON.
 */
@Keep
data class GnbUiData(
    val gnbType: GnbType = GnbType.NONE
)
