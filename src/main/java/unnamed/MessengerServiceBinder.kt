/*
 * Contract for binding to a service with a callback Messenger and connection.
 */
package unnamed

import android.content.ServiceConnection
import android.os.Messenger

internal interface MessengerServiceBinder {
    fun bindToService(callback: Messenger, serviceConnection: ServiceConnection)
}
