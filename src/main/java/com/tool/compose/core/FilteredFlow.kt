/*
 * Wraps a boolean flow so that downstream collectors receive only its true values, and false
 * emissions are dropped.
 */
package com.tool.compose.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call builds a fresh filtering wrapper around the given collector.
        flow.collect(FilteringCollector(collector))
    }

    internal class FilteringCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                collector.emit(value)
            }
        }

    }

}
