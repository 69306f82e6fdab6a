/*
 * Builds the event storage for an amplitude instance from its Android Configuration. It combines a
 * per-instance SharedPreferences file named "amplitude-events-" plus the instance name with the
 * events directory, logger and diagnostics.
 */
package unnamed

import android.content.Context

import com.amplitude.android.Configuration

class jz : zih {
    override fun getStorage(amplitude: ir, prefix: String?): vih {
        // The cast throws ClassCastException if the configuration is not the Android Configuration
        // type.
        val configuration = amplitude.configuration as Configuration
        val migratedIdentifyStorePrefix = "amplitude-events-" + configuration.instanceName
        val sp = configuration.context.getSharedPreferences(migratedIdentifyStorePrefix, Context.MODE_PRIVATE)
        val name = configuration.instanceName
        val logger = configuration.loggerProvider.getLogger(amplitude)
        val eventsStorageDirectory = i10.getEventsStorageDirectory(configuration)
        val diagnostics = amplitude.diagnostics
        return k10(name, logger, sp, eventsStorageDirectory, diagnostics)
    }
}
