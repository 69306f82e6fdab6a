/*
 * Implements Amplitude's Logger with a mutable logMode that starts at INFO; each level method
 * checks logMode against its own level, and the companion keeps one shared instance.
 */
package unnamed

import com.amplitude.common.Logger

class AmplitudeLogger internal constructor() : Logger {

    override var logMode= Logger.LogMode.INFO

    private val name = "Amplitude"

    override fun warn(message: String) {
        if (logMode >= Logger.LogMode.WARN) {
        }
    }

    override fun info(message: String) {
        if (logMode >= Logger.LogMode.INFO) {
        }
    }

    override fun error(message: String) {
        if (logMode >= Logger.LogMode.ERROR) {
        }
    }

    override fun debug(message: String) {
        if (logMode >= Logger.LogMode.DEBUG) {
        }
    }

    companion object {
        /**
         * The constructor is internal, so code outside the module uses this instance.
         */
        val logger = AmplitudeLogger()
    }
}
