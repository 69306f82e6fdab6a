/*
 * Implements the common Logger with a level that starts at INFO and can be changed, plus one
 * shared instance in the companion object.
 */
package com.amplitude.android.sessionreplay

import com.amplitude.common.Logger
import com.amplitude.common.Logger.LogMode

class LogcatLogger : Logger {

    override var logMode: LogMode = LogMode.INFO

    private val tag : String = "Amplitude SR"

    // Each method only compares the level; nothing is written.
    override fun debug(message: String) {
        logMode.compareTo(LogMode.DEBUG)
    }

    override fun error(message: String) {
        logMode.compareTo(LogMode.ERROR)
    }

    override fun info(message: String) {
        logMode.compareTo(LogMode.INFO)
    }

    override fun warn(message: String) {
        logMode.compareTo(LogMode.WARN)
    }

    companion object {
        /**
         * Every caller of logger shares this instance and its logMode.
         */
        val logger = LogcatLogger()
    }
}
