/*
 * Holds one display menu entry with its selection flag and child holder list.
 */
package unnamed

import android.text.Spannable

class DispMenuItem(
    val dispMenuId: String?,
    val dispMenuNm: Spannable?,
    val linkUrl: String?,
    val level: Int?,
) {
    var isSelected = false
    val childList: ArrayList<HolderInfo> = arrayListOf()
}
