/*
 * Wraps a filter item with mutable selection and log state, and checks that both its on and off
 * image URLs are network URLs.
 */
package unnamed

import android.webkit.URLUtil

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class CMSwipeFilterUpperItemUiData(val origin: FilterUnitItemDiData) {
    var isSelected = false

    var logData: ReactingLogData? = null

    /**
     * Set once when the object is built, so a later change in origin's URLs does not update it.
     */
    val isImgUrlValid =
        URLUtil.isNetworkUrl(origin.frontOnImgUrl) && URLUtil.isNetworkUrl(origin.frontOffImgUrl)
}
