/*
 * Banner display fields; logData, declared in the body, can be set later and is excluded from
 * equals, hashCode and copy.
 */
package unnamed

import android.text.Spannable
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.constants.GnbType

data class CategoryBanrItemUiData(
    val banrId: String?,
    val banrImgUrl: String?,
    val banrDesc: Spannable?,
    val linkUrl: String?,
    val gnbType: GnbType.Vertical?,
) {
    var logData: ReactingLogData? = null
}
