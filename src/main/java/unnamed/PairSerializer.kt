/*
 * Serializes a Pair as a class named kotlin.Pair with elements first and second, while the
 * key-value base class drives encoding and decoding through the key, value and toResult members
 * below.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.KeyValueSerializer

internal class PairSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) : KeyValueSerializer<K, V, Pair<K, V>>(keySerializer, valueSerializer) {
    public override val descriptor = buildClassSerialDescriptor("kotlin.Pair") {
        element("first", keySerializer.descriptor)
        element("second", valueSerializer.descriptor)
    }

    override val Pair<K, V>.key: K get() = this.first
    override val Pair<K, V>.value: V get() = this.second
    override fun toResult(key: K, value: V): Pair<K, V> = key to value
}
