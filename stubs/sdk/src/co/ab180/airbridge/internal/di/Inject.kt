// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.di

import java.util.concurrent.ConcurrentHashMap

private val instances = ConcurrentHashMap<Class<*>, Any>()

/** Puts the instance that later inject calls for this type hand out. */
internal fun <T : Any> register(type: Class<T>, instance: T) {
    instances[type] = instance
}

/** A lazy lookup of the instance registered for the type; fails if none was registered. */
internal fun <T : Any> inject(type: Class<T>): Lazy<T> = lazy {
    type.cast(instances[type] ?: throw IllegalStateException("Airbridge is not initialized: no ${type.name}"))
}
