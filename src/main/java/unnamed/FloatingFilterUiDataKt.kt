/*
 * Builds floating filter UI data from the first list entry only, prefetching its off and on
 * images. A null or empty list gives null.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.unit.floatingfilter.FloatingFilterDiData

fun getFloatingFilterUiData(data: FloatingFilterDiData): FloatingFilterUiData? {
    return data.floatingFilterList?.firstOrNull()?.let {
        FloatingFilterUiData(it).apply {
            FrescoImageLoader.prefetch(offImgUrl)
            FrescoImageLoader.prefetch(onImgUrl)
        }
    }
}
