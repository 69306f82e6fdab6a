/*
 * Builds artificial frames through createArtificialFrame, each from a fresh Exception and the
 * simple name of UnusedPlaceholder or CoroutineCreator.
 */
package unnamed

class CoroutineStackTraces {
    fun coroutineBoundary() =
        createArtificialFrame(Exception(), UnusedPlaceholder::class.java.simpleName)

    fun coroutineCreation() =
        createArtificialFrame(Exception(), CoroutineCreator::class.java.simpleName)
}
