/*
 * Wraps the repository's result flow so that collecting it routes every upstream result through a
 * ShadeLookCollector, which turns it into a look list or null for the given collector. Nothing
 * runs until collect is called.
 */
package com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel

import com.minolio.feature.product.detail.data.entity.selverel.Selverel
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants.ModiApiResult
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.UiMakeUpData as MakeItemData

class ShadeLookFlow(
    private val flow: Flow<ModiApiResult<Selverel>>,
    private val model: SelverelHairViewModel,
    private val uIMakeList: ArrayList<UiItemData>) : Flow<ArrayList<MakeItemData>?> {
    override suspend fun collect(collector: FlowCollector<ArrayList<MakeItemData>?>) {
        flow.collect(ShadeLookCollector(collector, model, uIMakeList))
    }
}
