/*
 * Keeps the Amplitude configuration's offline flag in step with the device's network state. During
 * setup it seeds the flag from a one-time connectivity check. It then registers a listener whose
 * callbacks set the flag directly and flush when the network comes back. Teardown stops that
 * listener, so setup must run first.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Plugin that keeps the configuration's offline state in sync with the device's network connectivity.
 */
class AndroidNetworkConnectivityCheckerPlugin() : Plugin {
    override val type = Plugin.Type.Before
    override lateinit var amplitude: Amplitude
    internal lateinit var networkListener: AndroidNetworkListener

    companion object {
        val disabled: Nothing? = null
    }

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        amplitude.logger.debug("Installing AndroidNetworkConnectivityPlugin, offline feature should be supported.")
        val networkConnectivityChecker = NetworkConnectivityChecker(
            (amplitude.configuration as Configuration).context,
            amplitude.logger
        )

        // Initialize network connectivity
        amplitude.amplitudeScope.launch(amplitude.storageIODispatcher) {
            // This runs as a coroutine on the storage IO dispatcher, so setup does not wait for
            // it. It may finish after the listener below has already changed the flag.
            amplitude.configuration.offline = !networkConnectivityChecker.isConnected()
        }
        networkListener = AndroidNetworkListener(
            (amplitude.configuration as Configuration).context,
            amplitude.logger,
            object : AndroidNetworkListener.Callback {
                override fun onNetworkAvailable() {
                    amplitude.logger.debug("AndroidNetworkListener, onNetworkAvailable.")
                    amplitude.configuration.offline = false
                    // Flushing right after going online lets events held while offline be sent
                    // without waiting for the next scheduled flush.
                    amplitude.flush()
                }

                override fun onNetworkUnavailable() {
                    amplitude.logger.debug("AndroidNetworkListener, onNetworkUnavailable.")
                    amplitude.configuration.offline = true
                }
            }
        )
        networkListener.startListening()
    }

    override fun teardown() {
        // The networkListener property is lateinit, so calling teardown without a prior setup
        // throws UninitializedPropertyAccessException.
        networkListener.stopListening()
    }
}
