/*
 * Pairs styled display text with the web URL entity it came from.
 */
package unnamed

import android.text.Spannable
import com.web.data.entity.LayoutWebUrlDiData

data class LayoutWebUrlItemUiData(
    val dispTxt: Spannable,
    val origin: LayoutWebUrlDiData
)
