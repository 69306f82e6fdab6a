/*
 * Holds one grid entry of a sibling category list: category id, name, link and hot flag.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.talmetec.reacting.dao.ReactingLogData

@StabilityInferred(parameters = 0)
data class SiblingsCtgListGridItemUiData(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val linkUrl: String?,
    val isHot: Boolean
) {
    /**
     * logData and txtColor are declared in the class body, so equals, hashCode and copy ignore
     * them.
     */
    var logData: ReactingLogData? = null

    @ColorInt
    var txtColor: Int = Color.parseColor("#444444")
}
