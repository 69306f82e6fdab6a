package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The coroutines Flow: collect suspends until collection ends, and the emitted values go to the
 * collector.
 */
typealias CollectableFlow<T> = Flow<T>
