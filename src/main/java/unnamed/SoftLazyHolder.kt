/*
 * Caches a lazily built value behind a soft reference and rebuilds it whenever the collector has
 * cleared it.
 */
package unnamed

import java.lang.ref.SoftReference

/**
 * SoftReference로 값을 보관하고, 회수되었으면 factory로 다시 생성한다
 */
class SoftLazyHolder<T> {

    @Volatile
    internal var reference: SoftReference<T?> = SoftReference(null)

    /**
     * Synchronized on the holder, so at most one factory call runs at a time.
     */
    @Synchronized
    fun getOrSetWithLock(factory: () -> T): T {
        val obj = reference.get()
        if (obj != null) return obj

        return factory().also {
            reference = SoftReference(it)
        }
    }
}
