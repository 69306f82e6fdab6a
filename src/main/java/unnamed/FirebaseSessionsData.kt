/*
 * Immutable holder for one optional session id, which may be null.
 */
package unnamed

data class FirebaseSessionsData (
        val sessionId: String?
)
