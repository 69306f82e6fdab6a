/*
 * Holds the For You groups of a collection layer; the list may be null.
 */
package com.minolio.feature.abcmm.data.entity.foryou

data class ForYouCollectionLayerDiData(
    val forYouItem: ArrayList<ForYouCollectionLayerItemDiData>?
)
