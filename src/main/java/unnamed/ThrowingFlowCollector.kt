package unnamed

/**
 * Every emit rethrows the same error, so collection fails on the first value.
 */
class ThrowingFlowCollector(private val error: Throwable) : ci6<Any?> {
        override suspend fun emit(value: Any?) {
            throw error
        }
    }
