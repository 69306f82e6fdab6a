package unnamed

class AmplitudeLogger internal constructor() : iva {

    /**
     * Each method's check passes when logMode is at or above that method's level.
     */
    override var logMode= iva.a.INFO

    private val name = "Amplitude"

    override fun warn(message: String) {
        if (logMode >= iva.a.WARN) {
        }
    }

    override fun info(message: String) {
        if (logMode >= iva.a.INFO) {
        }
    }

    override fun error(message: String) {
        if (logMode >= iva.a.ERROR) {
        }
    }

    override fun debug(message: String) {
        if (logMode >= iva.a.DEBUG) {
        }
    }

    companion object {
        /**
         * Shared instance, since the constructor is internal.
         */
        val logger = AmplitudeLogger()
    }
}
