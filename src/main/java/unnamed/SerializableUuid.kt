package unnamed

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

// Holds a UUID as two Long values so it can be written with Java serialization
class SerializableUuid(
        var mostSignificantBits: Long,
        var leastSignificantBits: Long
) : Externalizable {
    constructor() : this(0L, 0L) // for serialization

    /**
     * After deserialization, the stream returns the result of Uuid.fromLongs instead of this
     * wrapper.
     */
    @OptIn(ExperimentalUuidApi::class)
    private fun readResolve(): Any = Uuid.fromLongs(mostSignificantBits, leastSignificantBits)

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // The read order must match writeExternal: most significant bits first, then least.
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
