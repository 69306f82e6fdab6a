/*
 * Maps a list of trip tabs to TripTextTabUiData, returning null for a null or empty list.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import java.util.ArrayList
import unnamed.TripTextTabUiData as TripTextTabUi

fun getTripTextTabUiData(dataList: ArrayList<TripTab>?): TripTextTabUi? {
    return if (dataList == null) {
        null
    } else {
        if (dataList.size <= 0) {
            null
        } else {
            val tabList = ArrayList<TripTextTab>()
            for (tab in dataList) {
                // Each null field becomes an empty string, while selection is read from the raw
                // chkYn. The output keeps the input order.
                TripTextTab(
                    tab.tabId ?: "", tab.tabNm ?: "", tab.linkUrl ?: "", tab.chkYn ?: ""
                ).let {
                    it.isSelected = StringUtils2.isTrueY(tab.chkYn)
                    tabList.add(it)
                }
            }
            TripTextTabUi(tabList)
        }
    }
}
