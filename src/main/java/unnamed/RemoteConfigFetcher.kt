/*
 * Fetches the remote session-replay config once and applies it to the shared ConfigManager. A null
 * result is logged and nothing is applied, and any exception is logged and swallowed.
 */
package unnamed

import android.content.Context
import com.amplitude.android.sessionreplay.config.ConfigManager

class RemoteConfigFetcher(
    private val configManager: ConfigManager,
    private val context: Context,
    private val sessionId: String?,
    private val configCallback: (suspend (Any?) -> Unit)?
) {
    suspend fun fetch() {
        try {
            val remoteConfig =
                configManager.remoteConfigServer.fetch(
                    configManager.apiKey,
                    context.packageName,
                    sessionId,
                    configManager.storage
                )

            // A null config returns early, so logConfig below is skipped in this case only.
            if (remoteConfig == null) {
                configManager.sessionReplayLogger.d(MissingConfigMessage(configManager))
                return
            }

            configManager.sessionReplayLogger.c(RemoteConfigFetchedMessage)
            // The source is marked as remote before the update is applied.
            configManager.configSource = "remote"
            configManager.updateConfigWithRemoteConfig(remoteConfig, configCallback)
        } catch (ex: Exception) {
            configManager.sessionReplayLogger.a(ex, RemoteConfigErrorMessage(ex))
        }

        // Reached after a successful update or after a caught exception.
        configManager.logConfig()
    }
}
