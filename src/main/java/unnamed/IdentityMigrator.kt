/*
 * Copies the user ID and device ID loaded from the source store into the destination store; any
 * exception is logged as an error and not rethrown.
 */
package unnamed

import com.amplitude.common.Logger

internal class IdentityMigrator(
    private val source: UserDataStore,
    private val destination: UserDataStore,
    private val logger: Logger
) {
    fun execute() {
        try {
            source.load().apply {
                logger.debug("Loaded old identity: $this")
                // A null ID is not written.
                userId?.let { destination.saveUserId(it) }
                deviceId?.let { destination.saveDeviceId(it) }
            }
        } catch (e: Exception) {
            logger.error("Unable to migrate file identity storage: ${e.message}")
        }
    }
}
