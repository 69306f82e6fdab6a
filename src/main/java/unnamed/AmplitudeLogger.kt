package unnamed

import com.amplitude.common.Logger as iva

class AmplitudeLogger internal constructor() : iva {

    /**
     * Each method's check passes when logMode is at or above that method's level.
     */
    override var logMode= iva.LogMode.INFO

    private val name = "Amplitude"

    override fun warn(message: String) {
        if (logMode >= iva.LogMode.WARN) {
        }
    }

    override fun info(message: String) {
        if (logMode >= iva.LogMode.INFO) {
        }
    }

    override fun error(message: String) {
        if (logMode >= iva.LogMode.ERROR) {
        }
    }

    override fun debug(message: String) {
        if (logMode >= iva.LogMode.DEBUG) {
        }
    }

    companion object {
        /**
         * Shared instance, since the constructor is internal.
         */
        val logger = AmplitudeLogger()
    }
}
