package unnamed

/**
 * Error wrapping a [cause] with a [message].
 */
private class WrappedFatalError(message: String, cause: Throwable) : Error(message, cause)
