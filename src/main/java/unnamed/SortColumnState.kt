/*
 * Holds sort columns and derives selectedIndex from entries flagged "Y" or "true"; it stays 0 when
 * none are flagged.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.SortData

class SortColumnState(val sortColList: ArrayList<SortData>) {
    var selectedIndex: Int = 0

    init {
        // The counter only advances past unselected entries
        var index = 0
        sortColList.forEach { sortData ->
            if (sortData.selected == "Y" || sortData.selected == "true") {
                // With flags N then Y, this yields 1; with Y, N, Y it also yields 1, because a
                // later match overwrites.
                selectedIndex = index
            } else {
                index++
            }
        }
    }
}
