/*
 * Looks up the stdlib class finder capability by key, falling back to m43.
 */
package unnamed

val STDLIB_CLASS_FINDER_KEY: kyb<aih> = kyb("StdlibClassFinder")

fun oyb.getStdlibClassFinder(): aih =
    getCapability(STDLIB_CLASS_FINDER_KEY) ?: m43
