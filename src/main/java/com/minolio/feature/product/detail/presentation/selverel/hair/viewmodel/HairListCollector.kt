/*
 * Publishes each shade-list result to the view model: a list shows the container and the matched
 * items, and null triggers the error popup.
 */
package com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel

import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.UiMakeUpData as MakeItemData

class HairListCollector(
    private val model: SelverelHairViewModel,
    private val uIMakeList: ArrayList<UiItemData>) : FlowCollector<ArrayList<MakeItemData>?> {

    override suspend fun emit(value: ArrayList<MakeItemData>?) {
        if (value != null) {
            model.isShowContainer.value = true
            // This is the same list instance that ShadeLookCollector filled before emitting.
            model.uIMakeItemData.value = uIMakeList
            model.uiMakeUpData.value = value
        } else {
            model.onErrorFinish()
        }
    }
}
