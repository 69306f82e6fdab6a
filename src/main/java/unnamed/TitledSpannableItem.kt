/*
 * Groups a UrlInfoItemDiData with a title and a styled Spannable sample.
 */
package unnamed

import android.text.Spannable
import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData

class TitledSpannableItem(
    val origin: UrlInfoItemDiData,
    val title: String,
    val sample: Spannable
)
