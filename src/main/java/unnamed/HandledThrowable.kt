/*
 * Pairs a cause with an atomic handled flag. makeHandled returns true only for the call that moves
 * the flag from unhandled to handled.
 */
package unnamed

import kotlinx.atomicfu.atomic

open class HandledThrowable(
   @JvmField public val cause: Throwable,
   handled: Boolean = false
) {
   private val _handled = atomic(if (handled) 1 else 0)

   public val handled: Boolean get() = _handled.value != 0

   public fun makeHandled(): Boolean = _handled.compareAndSet(0, 1)

   override fun toString(): String = "$classSimpleName[$cause]"
}
