/*
 * Scoped coroutine whose childCancelled accepts a j03 cause without cancelling and passes any
 * other cause to cancelImpl.
 */
package unnamed

internal class CancellableScopedCoroutine<T>(
    context: tx3,
    uCont: Continuation<T>
) : x2g<T>(context, uCont) {

    override fun childCancelled(cause: Throwable): Boolean {
        if (cause is j03) return true
        return cancelImpl(cause)
    }
}
