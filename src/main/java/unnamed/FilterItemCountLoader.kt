/*
 * Loads the matching item count for a filter request in one display mall, as a flow of resources,
 * or null.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData

interface FilterItemCountLoader {
    suspend fun loadItemCount(
        params: RequestParams2,
        displayMall: DisplayMall
    ): CollectableFlow<Resource<FilterDetailItemCountDiData>>?
}
