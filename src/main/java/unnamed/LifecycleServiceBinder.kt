/*
 * Binds the app to SessionLifecycleService, sending the client's callback Messenger in the intent
 * extras and tagging the intent with the current process id. If the bind fails or throws
 * SecurityException, the connection is unbound again.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Messenger
import android.os.Process
import com.google.firebase.sessions.SessionLifecycleService

internal class LifecycleServiceBinder(private val firebaseApp: FirebaseApp) :
    MessengerServiceBinder {
    override fun bindToService(
        callback: Messenger,
        serviceConnection: ServiceConnection
    ) {
        val firebaseContext = firebaseApp.applicationContext.applicationContext
        val intent = Intent(firebaseContext, SessionLifecycleService::class.java)
        // The action carries this process's id as text; for example, pid 1234 becomes "1234".
        intent.action = Process.myPid().toString()
        intent.putExtra("ClientCallbackMessenger", callback)
        val bindingSuccessful =
            try {
                firebaseContext.bindService(
                    intent,
                    serviceConnection,
                    Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
                )
            } catch (e: SecurityException) {
                false
            }
        // The same connection is unbound after either failure path, whether bindService returned
        // false or threw.
        if (!bindingSuccessful) {
            firebaseContext.unbindService(serviceConnection)
        }
    }

    companion object {
        const val TAG: String = "LifecycleServiceBinder"
    }
}
