/*
 * Turns a flow of pairs into a flow of booleans by keeping only each pair's second element and
 * discarding the first.
 */
package com.tool.compose.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val flow: Flow<Pair<*, Boolean?>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A new mapping wrapper is made for each collection.
        flow.collect(MappingCollector(collector))
    }

    internal class MappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Pair<*, Boolean?>> {
        // A missing second value counts as false.
        override suspend fun emit(value: Pair<*, Boolean?>) {
            collector.emit(value.second ?: false)
        }

    }

}
