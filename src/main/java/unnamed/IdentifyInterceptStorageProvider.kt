/*
 * Gives Amplitude an identify-intercept storage for each instance. It is backed by a private
 * SharedPreferences file named after the instance and by a storage directory taken from the
 * configuration.
 */
package unnamed

import android.content.Context
import com.amplitude.android.Configuration

class IdentifyInterceptStorageProvider : StorageProvider {
    override fun getStorage(amplitude: Amplitude, prefix: String?): Storage {
        // The cast expects the Android Configuration, whose context opens the preferences file.
        val configuration = amplitude.configuration as Configuration
        val editor = configuration.context.getSharedPreferences(
            "amplitude-identify-intercept-" + configuration.instanceName, Context.MODE_PRIVATE
        )
        return IdentifyInterceptStorage(
            configuration.instanceName,
            configuration.loggerProvider.getLogger(amplitude),
            editor,
            StorageDirectories.getIdentifyInterceptStorageDirectory(configuration),
            amplitude.diagnostics
        )
    }
}
