/*
 * Pairs an event date string with the collection layer event item it belongs to.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerEventItemDiData

data class CollectionLayerEventUiData constructor(val eventDate : String, val origin : CollectionLayerEventItemDiData)
