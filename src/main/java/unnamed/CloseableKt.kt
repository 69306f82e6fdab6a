/*
 * Closes a nullable resource; given an earlier failure, any close error is added to it as
 * suppressed instead of thrown.
 */
package unnamed

internal inline fun AutoCloseable?.closeFinally(cause: Throwable?): kotlin.Unit {
  when {
    this == null -> {}
    cause == null -> close()
    else ->
      try {
        close()
      } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
      }
  }
}
