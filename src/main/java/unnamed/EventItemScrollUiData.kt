/*
 * Holds a holder list and mask spec, plus mutable scroll state that is left out of equality and
 * toString.
 */
package unnamed

import android.os.Parcelable

data class EventItemScrollUiData(
    val dataList: ArrayList<HolderInfo>,
    val uiMaskSpec: StoreUiMaskSpec
){

    var scrollState: Parcelable? = null

    var scrollPosition: Int = 0

    var scrollOffset: Int = 0

    override fun toString(): String = "TEventItemScrollUiData(dataList=$dataList, uiMaskSpec=$uiMaskSpec)"
}
