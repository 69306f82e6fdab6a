/*
 * Wraps a filter unit item for the swipe filter's upper row with mutable colour sets, log data and
 * selection state. isImgUrlValid is fixed at construction and is true only when both front image
 * URLs are network URLs.
 */
package unnamed

import android.webkit.URLUtil
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class SwipeFilterUpperItemUiData(val origin: FilterUnitItemDiData) {
    val isImgUrlValid: Boolean
    var normalSet: ButtonColorSet
    var selectedSet: ButtonColorSet
    var logData: ReactingLogData? = null
    var isSelected = false

    init {
        isImgUrlValid = URLUtil.isNetworkUrl(origin.frontOnImgUrl) && URLUtil.isNetworkUrl(origin.frontOffImgUrl)
        normalSet = ButtonColorSet()
        selectedSet = ButtonColorSet()
    }
}
