/*
 * Wraps a filter unit item as the origin of a history row UI model.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

fun getFilterDetailHistoryItemUiData(data: FilterUnitItemDiData) = FilterDetailHistoryItemUiData(origin = data)
