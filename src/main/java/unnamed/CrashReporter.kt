package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashRecorder

class CrashReporter {
    companion object {
        fun logMessage(msg: String) {
            CrashRecorder.getInstance().log(msg)
        }

        @JvmStatic
        fun setTracking(nickname: String) {
            // The same nickname is stored both as a custom key and as the user id.
            CrashRecorder.getInstance().setCustomKey("nickname", nickname)
            CrashRecorder.getInstance().setUserId(nickname)
        }

        fun tryCatchException(e: Throwable) {
            CrashRecorder.getInstance().recordException(e)
        }

        @JvmStatic
        fun forceCrash() {
            // This always throws, whatever state the app is in.
            throw RuntimeException("Test Crash")
        }
    }
}
