package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Takes params contravariantly and returns the result covariantly as a cold Flow.
 */
interface RequestInvoker<in Params: Any, out T: Any> {
    operator fun invoke(params: Params): Flow<T>
}
