/*
 * Collector that asks the model to load data on every emission, whatever the emitted value.
 */
package com.tool.compose.core

import com.melvetix.vm.GlobalComposableViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoadDataCollector(
    private val model: GlobalComposableViewModel<*, *>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        model.loadData()
    }

}
