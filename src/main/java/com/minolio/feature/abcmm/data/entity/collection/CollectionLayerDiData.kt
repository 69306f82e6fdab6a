/*
 * Holds one collection layer's display data, together with its events and items.
 */
package com.minolio.feature.abcmm.data.entity.collection

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit

data class CollectionLayerDiData(
    val collectionType: String?,
    val titleName: String?,
    val linkUrl: String?,
    val tareaCd: String?,
    val eventList: ArrayList<CollectionLayerEventItemDiData>?,
    var itemList: ArrayList<ClientModuleItemUnit>?
) {

    var dispCtgId: String? = null
    val productList: ArrayList<ClientModuleItemUnit>?
        get() {
            // productList never returns null: a null itemList is set once to a new empty list, and
            // later reads return that same list.
            if (itemList == null) itemList = ArrayList()
            return itemList
        }

    /**
     * The argument order differs from the primary constructor because tareaCd comes before
     * linkUrl; collectionType, eventList and itemList start null.
     */
    constructor(titleName: String?, tareaCd: String?, linkUrl: String?) : this(null, titleName, linkUrl, tareaCd, null, null)
}
