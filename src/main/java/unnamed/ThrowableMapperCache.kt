/*
 * Caches one mapper function per Throwable class, built by ThrowableMapperFactory on the first
 * request. Hits share the read lock and misses take the write lock. Weak keys let an entry drop
 * once its class is unreachable.
 */
package unnamed

import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Thread-safe concurrent cache
 */
object ThrowableMapperCache : ErrorMapper() {

    private val lock = ReentrantReadWriteLock()

    private val cache = WeakHashMap<Class<out Throwable>, ParamFunction<Throwable, Throwable>>()

    override fun get(key: Class<out Throwable>) : ParamFunction<Throwable, Throwable> {
        var value: ParamFunction<Throwable, Throwable>?
        lock.read {
            value = cache[key]
        }
        value?.let { return it }

        // write releases held read locks while writing and re-acquires them afterwards
        lock.write {
            // Checked again because another thread may fill the entry between the read lock's
            // release and the write lock's acquisition.
            value = cache[key]
            value?.let { return it }
            val created = ThrowableMapperFactory.create(key)
            cache[key] = created
            return created
        }
    }
}
