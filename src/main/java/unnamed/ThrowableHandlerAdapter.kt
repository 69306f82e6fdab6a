/*
 * Adapts a CompletionHandler into a JobNode and forwards the cause unchanged.
 */
package unnamed

class ThrowableHandlerAdapter(val handler: CompletionHandler) : JobNode() {
    override fun invoke(cause: Throwable?) { handler.invoke(cause) }
}
