/*
 * Reads and updates the current session id; instance is looked up from the default Firebase app on
 * every access.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.app

interface SessionStore {

    fun getCurrentSessionId(): String?

    fun updateSessionId(sessionId: String)

    companion object {

        val instance: SessionStore
            get() = Firebase.app[SessionStore::class.java]
    }
}
