/*
 * Logs session details through an implementation fetched by interface class from the default
 * Firebase app's components.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.app

internal interface SessionLogPublisher {
    fun logSession(sessionDetails: SessionDetails)

    companion object {
        fun getInstance(): SessionLogPublisher {
            return Firebase.app[SessionLogPublisher::class.java]
        }
    }
}
