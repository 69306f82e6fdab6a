/*
 * Wraps the banrData of a CollectionBanrDiData as UI data, returning null when banrData is null.
 */
package unnamed

import com.minolio.feature.search.result.data.entity.unit.collectionbanr.CollectionBanrDiData

fun getCollectionBanrUiData(data: CollectionBanrDiData): CollectionBanrUiData? {
    return data.banrData?.run {
        CollectionBanrUiData(
            origin = this
        )
    }
}
