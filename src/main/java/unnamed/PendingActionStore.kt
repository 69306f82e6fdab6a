package unnamed

import android.os.Bundle

/**
 * Keeps the extras of the last outside entry (deep link or notification) until the main screen
 * has handled them, so an activity recreated meanwhile can start again with them.
 */
class PendingActionStore private constructor() {
    private var pending: Bundle? = null

    fun getBundle(): Bundle? = pending

    fun setBundle(bundle: Bundle?) {
        pending = bundle
    }

    fun clear() {
        pending = null
    }

    companion object {
        private val instance = PendingActionStore()

        @JvmStatic
        fun getInstance(): PendingActionStore = instance
    }
}
