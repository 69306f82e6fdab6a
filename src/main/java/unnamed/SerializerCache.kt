/*
 * Memoises one serializer per Java class. A lookup reads that class's cached slot, and only when
 * the slot holds nothing does it build a holder from compute(key) through getOrSetWithLock.
 */
package unnamed

class SerializerCache<T>(
    val compute: ParamFunction<ClassRef<*>, ArrayLikeSerializer<T>>
) : SerializerLookup<T> {

    private val cache = ClassValueCache<SerializerHolder<T>>()

    override operator fun get(key: ClassRef<Any>): ArrayLikeSerializer<T>? {
        val ref = cache.get(key.getJavaClass())
        val holder = ref.reference.get() ?: ref.getOrSetWithLock { SerializerHolder(compute(key)) }
        return holder.serializer
    }

    override fun isStored(key: ClassRef<*>) = cache.isStored(key.getJavaClass())

}
