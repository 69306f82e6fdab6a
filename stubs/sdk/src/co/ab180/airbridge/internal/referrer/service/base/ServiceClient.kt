// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.referrer.service.base

import java.io.Closeable

/** A client of a store's referrer service; null when the service gave nothing. */
interface ServiceClient<T> : Closeable {
    suspend fun request(): T?
}
