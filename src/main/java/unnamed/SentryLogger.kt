package unnamed

import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Reports app-side problems to Sentry as messages (not crashes), tagged so they can be filtered.
 */
object SentryLogger {
    private const val TAG_TYPE = "type"

    /** A page URL that could not be turned into an API path; the request still goes out. */
    fun sendSentryInvalidUrl(message: String) {
        Sentry.withScope { scope ->
            scope.setTag(TAG_TYPE, "invalid_url")
            Sentry.captureMessage(message, SentryLevel.WARNING)
        }
    }
}
