/*
 * Hands out the same lazily created AmplitudeLogger for every Amplitude instance, ignoring the
 * argument and building the logger only on first request.
 */
package unnamed

import com.amplitude.common.Logger
import com.amplitude.core.Amplitude
import com.amplitude.core.LoggerProvider

class AmplitudeLoggerProvider : LoggerProvider {
    private val loggerLazy: Lazy<Logger> = lazy {
        AmplitudeLogger()
    }

    override fun getLogger(amplitude: Amplitude): Logger {
        return getDefaultLogger()
    }

    private fun getDefaultLogger(): Logger {
        return loggerLazy.value
    }
}
