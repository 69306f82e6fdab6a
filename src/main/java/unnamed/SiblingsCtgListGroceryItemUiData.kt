/*
 * Holds one sibling-category entry for a grocery list. Only the constructor values take part in
 * the data class's equals, hashCode and copy; isSelected, isHotAttached and logData do not.
 */
package unnamed

import android.text.Spannable
import com.talmetec.reacting.dao.ReactingLogData

data class SiblingsCtgListGroceryItemUiData (
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val dispTxt: Spannable?,
    val linkUrl: String?,
    val isHot:Boolean
) {
    var isSelected : Boolean = false
    var isHotAttached : Boolean = false
    var logData: ReactingLogData? = null
}
