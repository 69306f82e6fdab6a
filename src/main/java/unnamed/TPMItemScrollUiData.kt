/*
 * Pairs a holder list with mutable scroll state, position and offset.
 */
package unnamed

import android.os.Parcelable

data class TPMItemScrollUiData(
    val dataList: ArrayList<HolderInfo>
) {
    var scrollState: Parcelable? = null
    var scrollPosition: Int = 0
    var scrollOffset: Int = 0
}
