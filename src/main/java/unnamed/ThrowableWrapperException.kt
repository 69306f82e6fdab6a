package unnamed

import java.io.IOException

/**
 * Throwable을 IOException으로 감싼다.
 */
internal class ThrowableWrapperException(val origin: Throwable) : IOException()
