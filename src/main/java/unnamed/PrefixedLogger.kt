package unnamed

import android.util.Log

class PrefixedLogger : AppLogger {

    private var prefix: String = ""

    /**
     * Replaces any earlier prefix rather than appending, and only affects calls made afterwards.
     */
    override fun setPrefix(prefix: String) {
        this.prefix = prefix
    }


    override fun d(tag: String, message: String) {
        StringBuilder().append(prefix).append(tag)
        /* message is not logged */
    }

    override fun v(tag: String, message: String) {
        StringBuilder().append(prefix).append(tag)
        /* message is not logged */
    }

    override fun i(tag: String, message: String) {
        StringBuilder().append(prefix).append(tag)
        /* message is not logged */
    }

    override fun w(tag: String, message: String) {
        StringBuilder().append(prefix).append(tag)
        /* message is not logged */
    }

    override fun e(tag: String, message: String) {
        StringBuilder().append(prefix).append(tag)
        /* message is not logged */
    }

    /**
     * The prefix is joined directly to the tag with no separator, e.g. prefix "Net:" and tag
     * "Auth" log under "Net:Auth".
     */
    override fun wtf(tag: String, message: String) {
        Log.wtf(prefix + tag, message)
    }

}
