package com.amplitude.android.sessionreplay

import com.amplitude.common.Logger as LogSink
import com.amplitude.common.Logger.LogMode as LogLevel

class LogcatLogger : LogSink {

    /**
     * Starts at INFO and can be reassigned.
     */
    override var logMode: LogLevel = LogLevel.INFO

    private val tag : String = "Amplitude SR"

    // Each method only compares the level; nothing is written.
    override fun debug(message: String) {
        logMode.compareTo(LogLevel.DEBUG)
    }

    override fun error(message: String) {
        logMode.compareTo(LogLevel.ERROR)
    }

    override fun info(message: String) {
        logMode.compareTo(LogLevel.INFO)
    }

    override fun warn(message: String) {
        logMode.compareTo(LogLevel.WARN)
    }

    companion object {
        /**
         * One shared instance, so a change to its logMode applies to every caller of it.
         */
        val logger = LogcatLogger()
    }
}
