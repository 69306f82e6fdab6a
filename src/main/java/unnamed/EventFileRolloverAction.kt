/*
 * Rolls over event storage; a missing file is caught and, if it has a message, only logged as a
 * warning.
 */
package unnamed

import java.io.FileNotFoundException

internal suspend fun EventPipeline.eventFileRollover() {
    try {
        e.rollover()
    } catch (e: FileNotFoundException) {
        e.message?.also {
            a_4.logger.warn("Event storage file not found: $it")
        }
    }
}
