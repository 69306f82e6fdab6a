package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A flow of API results wrapped in Resource.
 */
typealias ResourceFlow<T> = Flow<Resource<T>>
