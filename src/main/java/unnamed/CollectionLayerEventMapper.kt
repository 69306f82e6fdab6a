/*
 * Maps a nullable collection-layer event item to its UI model, joining the promotion start and end
 * values with "-"; null input yields null.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerEventItemDiData

fun getCollectionLayerEventUiData(data: CollectionLayerEventItemDiData?): CollectionLayerEventUiData? {
    return data?.let { item ->
        return CollectionLayerEventUiData(
            eventDate = StringUtils.concatString(
                item.promEnfcStrtDts, item.promEnfcEndDts, delimiter = "-"
            ),
            origin = item
        )
    }
}
