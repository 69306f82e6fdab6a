/*
 * Holds the quick round scroll items, an optional scroll colour and the tooltip display state,
 * which can change.
 */
package unnamed

import java.util.ArrayList
import unnamed.TQuickRoundScrollContentUiData as QuickRoundScrollContentUiData

data class TQuickRoundScrollUiData(
    val dataList: ArrayList<QuickRoundScrollContentUiData>,
    val scrollColor: String?
) {
    var isNoUnderScroll: Boolean = false

    var forceShowOnce: Boolean = true
    var topToolTipShow: Boolean = true
    var bottomToolTipShow: Boolean = true
    var topToolTipIndex: Int = -1
    var bottomToolTipIndex: Int = -1
    /**
     * Sets the three show flags back to true. The tooltip indices keep their values.
     */
    fun resetToolTip() {
        forceShowOnce = true
        topToolTipShow = true
        bottomToolTipShow = true
    }
}
