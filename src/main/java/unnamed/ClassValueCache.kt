/*
 * Keeps one lazily built value per Class: ClassValue makes a holder per class on first get, and
 * getOrSet returns the stored value or, when it is null, builds it through getOrSetWithLock.
 */
package unnamed

class ClassValueCache<T : Any> : ClassValue<SoftLazyHolder<T>>() {

    override fun computeValue(type: Class<*>): SoftLazyHolder<T> {
        return SoftLazyHolder()
    }

    fun getOrSet(key: Class<*>, factory: () -> T): T {
        val holder = get(key)
        val ref = holder.reference.get()
        if (ref != null) {
            return ref
        }
        return holder.getOrSetWithLock { factory() }
    }

    fun isStored(key: Class<*>): Boolean {
        val holder = get(key)
        return holder.reference.get() != null
    }
}
