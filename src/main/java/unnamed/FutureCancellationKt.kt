/*
 * Registers a handler built from the given future on the receiver's cancellation or completion.
 */
package unnamed

import java.util.concurrent.Future

public fun dn2<*>.cancelFutureOnCancellation(future: Future<*>) {
    this.invokeOnCancellation(zm2(future))
}

public fun yl9.cancelFutureOnCompletion(future: Future<*>): iy4 {
    return invokeOnCompletion(handler = an2(future))
}
