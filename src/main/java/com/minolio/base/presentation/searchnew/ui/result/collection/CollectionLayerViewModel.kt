/*
 * Holds the CollectionLayerData passed in at construction in LiveData, so observers get the bridge
 * callback and the collection data. The value is set once in init, and nothing here changes it
 * later.
 */
package com.minolio.base.presentation.searchnew.ui.result.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.minolio.feature.search.data.entity.MoreData

import unnamed.BridgeCallback

class CollectionLayerViewModel(
    collectionLayerData: CollectionLayerData
) : ViewModel() {
    data class CollectionLayerData(
        val bridgeCallback: BridgeCallback,
        val collectionData : MoreData
    )

    private val _collectionDataLiveData = MutableLiveData<CollectionLayerData>()
    val collectionDataLiveData : LiveData<CollectionLayerData> = _collectionDataLiveData

    init {
        // The value is assigned with the value setter, so the view model has to be built on the
        // main thread.
        _collectionDataLiveData.value = collectionLayerData
    }
}
