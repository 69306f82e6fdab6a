/*
 * Routes every logging call through a replaceable AppLogger delegate; the exception overloads
 * first turn the exception into text with toMessage.
 */
package unnamed

object AppLog {

    @JvmField
    var delegate: AppLogger = PrefixedLogger2()

    fun init() {
        // compares the build type with "debug"
        delegate = if ("release".equals("debug", ignoreCase = true)) {
            PrefixedLogger()
        } else {
            PrefixedLogger2()
        }
    }

    @JvmStatic
    fun setPrefix(prefix: String) {
        delegate.setPrefix(prefix)
    }

    @JvmStatic
    fun showLog(isShow: Boolean) {
        // Only true switches to PrefixedLogger, while false keeps the current delegate. A prefix
        // set earlier stays with the old delegate, because nothing here applies it again.
        if (isShow) {
            delegate = PrefixedLogger()
        }
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        delegate.e(tag, message)
    }

    @JvmStatic
    fun e(tag: String, exception: Exception) {
        delegate.e(tag, exception.toMessage())
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        delegate.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, exception: Exception) {
        delegate.d(tag, exception.toMessage())
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        delegate.i(tag, message)
    }

    @JvmStatic
    fun v(tag: String, message: String) {
        delegate.v(tag, message)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        delegate.w(tag, message)
    }

    @JvmStatic
    fun wtf(tag: String, message: String) {
        delegate.wtf(tag, message)
    }
}
