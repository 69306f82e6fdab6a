package unnamed

import kotlin.coroutines.CoroutineContext

fun handleUncaughtCoroutineException(
    context: CoroutineContext,
    exception: Throwable
) {
    // Platform exception handlers get the exception first
    for (handler in xx3.getPlatformExceptionHandlers()) {
        try {
            handler.handleException(context, exception)
        } catch (processed: uo5) {
            return
        } catch (t: Throwable) {
            // A failing handler's error is merged with the original and propagated; the loop then
            // goes on.
            val errorCompat = kotlinx.coroutines.a.handlerException(exception, t)
            xx3.propagateExceptionFinalResort(errorCompat)
        }
    }
    try {
        // The context is attached for diagnostics only.
        exception.addSuppressed(sw4(context))
    } catch (e: Throwable) {
        // Attaching the context is optional; failures are ignored
    }
    xx3.propagateExceptionFinalResort(exception)
}
