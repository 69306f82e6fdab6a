/*
 * Wraps one category item with mutable selection and log fields, which equals and hashCode ignore.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

data class FrequentlyCtgListItemUiData(val origin: DisplayCategoryItemDiData) {

    var isSelected: Boolean = false
    var logData: ReactingLogData? = null
}
