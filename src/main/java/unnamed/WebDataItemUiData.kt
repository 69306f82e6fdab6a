/*
 * Holds one stored web entry for display. The accordion state isOpened is excluded from equality
 * and copy.
 */
package unnamed

import android.text.Spannable

data class WebDataItemUiData(
    val type: ItemMapHolder.StorageType,
    val key: Spannable,
    val value: String?,
    val expireDate: String?
) {
    /** 아코디언 열기 여부 상태 */
    var isOpened = false
}
