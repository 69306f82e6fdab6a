/*
 * Holds one filter-detail tab: the fragment class it shows, its section key, filter type, title
 * and unit index, plus mutable selection state and optional log records.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment

data class FilterDetailTabItemUiData(
    val clazz: Class<out BaseFilterDetailContentFragment?>,
    val sectionKey: Int,
    val filterType: String,
    val title: String,
    val unitInx: Int,
) {
    var isSelected = false
    var tabLogData: ReactingLogData? = null
    var pagerLogData: ReactingLogData? = null
}
