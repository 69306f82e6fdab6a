/*
 * Checks by canonical class name, up the superclass chain, for ProcessCanceledException. rethrow
 * always throws its argument.
 */
package unnamed

fun Throwable.isProcessCanceledException(): Boolean {
    var cl: Class<*>? = javaClass
    while (cl != null) {
        if (cl.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true
        cl = cl.superclass
    }
    return false
}

fun rethrow(e: Throwable): RuntimeException {
    throw e
}
