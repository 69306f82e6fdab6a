/*
 * Collecting runs the stored block with the collector as its receiver.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BlockCollectingFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : BaseFlow<T>(){
    override suspend fun collectSafely(collector: FlowCollector<T>) = block(collector)
}
