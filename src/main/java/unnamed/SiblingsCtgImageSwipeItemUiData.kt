/*
 * Category image swipe entry. isSelected and logData sit outside the constructor, so equals,
 * hashCode and copy ignore them.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class SiblingsCtgImageSwipeItemUiData(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val imgUrl: String?,
    val linkUrl: String?
) {
    var isSelected: Boolean = false
    var logData: ReactingLogData? = null
}
