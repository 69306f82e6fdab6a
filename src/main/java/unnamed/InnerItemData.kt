package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData

/**
 * One keyword of a keyword banner: the text shown, where a tap lands, and whether it uses the
 * score font. textColor (white unless the banner gives a color) and logData are set after
 * construction and are left out of equals and copy.
 */
data class InnerItemData(
    val keyword: String?,
    val landingUrl: String?,
    val useFontSCore: Boolean,
) {
    @ColorInt
    var textColor: Int = Color.WHITE
    var logData: ReactingLogData? = null
}
