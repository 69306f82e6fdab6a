/*
 * Collector that writes each emitted string, null included, into a Compose mutable state.
 */
package com.tool.compose.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StringStateCollector(
    private val state: MutableState<String?>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        state.value = value
    }

}
