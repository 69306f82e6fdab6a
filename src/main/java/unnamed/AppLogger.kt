package unnamed

/**
 * What [AppLog] forwards to: one method per log level, each taking a tag and a message, plus a
 * prefix that an implementation may put before every tag.
 */
interface AppLogger {
    fun setPrefix(prefix: String)

    fun v(tag: String, message: String)

    fun d(tag: String, message: String)

    fun i(tag: String, message: String)

    fun w(tag: String, message: String)

    fun e(tag: String, message: String)

    fun wtf(tag: String, message: String)
}
