/*
 * Holds a version as a list of integer components, with the current version, an empty invalid
 * version, and a reader that parses one from a binary stream.
 */
package unnamed

import java.io.DataInputStream
import java.io.InputStream

public class BinaryVersion(vararg numbers: Int) : AbstractBinaryVersion(*numbers) {
    public fun isCompatibleWithCurrentCompilerVersion(): Boolean = isCompatibleWith(INSTANCE)

    public companion object {
        @JvmField
        public val INSTANCE: BinaryVersion = BinaryVersion(1, 0, 7)

        @JvmField
        public val INVALID_VERSION: BinaryVersion = BinaryVersion()

        // Reads a big-endian int count, then that many ints; a count of zero or less gives an
        // empty range, so no components are read.
        public fun readFrom(stream: InputStream): BinaryVersion {
            val dataInput = DataInputStream(stream)
            val size = dataInput.readInt()
            return BinaryVersion(
                    *(1..size).map { dataInput.readInt() }
                            .toIntArray(),
            )
        }
    }
}
