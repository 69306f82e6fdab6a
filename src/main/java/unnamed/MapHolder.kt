/*
 * Serializes a map through Java Externalizable. writeExternal writes a zero flag byte, the entry
 * count, and then each key followed by its value, and readExternal reads that same layout into a
 * new map. After reading, readResolve returns the inner map, so deserialization yields the Map
 * itself instead of this holder.
 */
package unnamed

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class MapHolder : Externalizable {
    private var map: Map<*,*>

    constructor() : this(emptyMap<Any?, Any?>())

    constructor(map: Map<*,*>) {
        this.map = map
    }

    private fun readResolve(): Any? {
        return this.map
    }

    override fun readExternal(input: ObjectInput) {
        val flags: Byte = input.readByte()
        // A nonzero flag byte or a negative size is rejected as an invalid stream.
        if (flags.toInt() != 0) throw InvalidObjectException("Unsupported flags value: $flags")
        val size: Int = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        map = buildMap<Any?, Any?>(size) {
            for (i in 1..size) {
                val k: Any? = input.readObject()
                val v: Any? = input.readObject()
                put(k, v)
            }
        }
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags
        output.writeInt(map.size)
        for ((key, value1) in map) {
            output.writeObject(key)
            output.writeObject(value1)
        }
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
