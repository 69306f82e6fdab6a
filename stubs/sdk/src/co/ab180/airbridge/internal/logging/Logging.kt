// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.logging

import android.util.Log

internal fun Throwable.logError() {
    Log.e("Airbridge", message ?: javaClass.name, this)
}
