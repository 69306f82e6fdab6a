/*
 * Wraps a caller-supplied lambda as a cancellation callback that receives an optional cause and
 * prints its class and address.
 */
package unnamed

internal interface CancelHandler : PendingHandler {
  fun invoke(cause: Throwable?)
  class UserSupplied(@JvmField val handler: (Throwable?) -> Unit) : CancelHandler {
    override fun invoke(cause: Throwable?) {
      handler.invoke(cause)
    }
    override fun toString(): kotlin.String {
      return "CancelHandler.UserSupplied[${handler.classSimpleName}@$hexAddress]"
    }
  }
}
