/*
 * Thin wrappers over the FirebaseCrashlytics singleton for breadcrumb logs, user tagging and
 * non-fatal reports, plus forceCrash, which always throws.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReporter {
    companion object {
        fun logMessage(msg: String) {
            FirebaseCrashlytics.getInstance().log(msg)
        }

        @JvmStatic
        fun setTracking(nickname: String) {
            // The same nickname is stored both as the custom key "nickname" and as the user id.
            FirebaseCrashlytics.getInstance().setCustomKey("nickname", nickname)
            FirebaseCrashlytics.getInstance().setUserId(nickname)
        }

        fun tryCatchException(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        @JvmStatic
        fun forceCrash() {
            throw RuntimeException("Test Crash")
        }
    }
}
