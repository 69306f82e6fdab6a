/*
 * Keyword display data; isRecent holds only when date is neither null nor empty.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import com.talmetec.reacting.dao.ReactingInfoHolder

data class KeywordUiData(val keyword: AnnotatedString, val date: String?, var reactVolatileInfo: ReactingInfoHolder? = null) {
    val isRecent: Boolean = !date.isNullOrEmpty()
}
