/*
 * Sends Android log calls through one switch: each level method checks the flag that init sets
 * before calling Log, so nothing is written until init(true). Messages use the SsgLogin tag unless
 * one is given, and a null message is logged as an empty string.
 */
package unnamed

import android.util.Log

/**
 * The login module's log: silent until [init] turns it on.
 */
object SsgLogger {
    private const val TAG = "SsgLogin"

    /**
     * Starts false and is shared by every level method and alias.
     */
    private var enabled = false

    @JvmStatic
    fun init(showLog: Boolean) {
        enabled = showLog
    }

    @JvmStatic
    @JvmOverloads
    fun v(msg: String?, tag: String = TAG) {
        if (enabled) Log.v(tag, msg.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun d(msg: String?, tag: String = TAG) {
        if (enabled) Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun i(msg: String?, tag: String = TAG) {
        if (enabled) Log.i(tag, msg.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun w(msg: String?, tag: String = TAG) {
        if (enabled) Log.w(tag, msg.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun e(msg: String?, tag: String = TAG) {
        if (enabled) Log.e(tag, msg.orEmpty())
    }

    @JvmStatic
    fun verbose(msg: String?) = v(msg)

    @JvmStatic
    fun debug(msg: String?) = d(msg)

    @JvmStatic
    fun info(msg: String?) = i(msg)

    @JvmStatic
    fun error(msg: String?) = e(msg)
}
