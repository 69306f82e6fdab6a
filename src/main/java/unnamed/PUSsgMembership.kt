/*
 * Holds a membership entry's URL, label info and styled label, all nullable.
 */
package unnamed

import android.text.SpannableString
import com.minolio.feature.product.unit.data.entity.LabelInfo

data class PUSsgMembership(
    val url: String?,
    val labelInfo: LabelInfo?,
    val label: SpannableString?
)
