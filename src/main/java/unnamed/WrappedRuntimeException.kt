package unnamed

/**
 * 원인 예외([Throwable])를 [RuntimeException] 으로 감싼다.
 */
class WrappedRuntimeException internal constructor(message: String, cause: Throwable) :
    RuntimeException(message, cause)
