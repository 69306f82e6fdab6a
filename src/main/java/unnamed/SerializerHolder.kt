/*
 * Wraps an optional ArrayLikeSerializer as a plain JVM field with no accessors.
 */
package unnamed

internal class SerializerHolder<T>(
    @JvmField internal val serializer: ArrayLikeSerializer<T>?
)
