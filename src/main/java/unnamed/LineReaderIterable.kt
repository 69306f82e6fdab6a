/*
 * Exposes a BufferedReader's lines as a lazily read Sequence, reading one line ahead when hasNext
 * is called.
 */
package unnamed

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineReaderIterable(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextLine: String? = null
        // Set once readLine returns null, so that hasNext does not read again after the stream
        // ends.
        private var done = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                done = (nextLine == null)
            }

            return (nextLine != null)
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }

            val result = nextLine!!
            // Clearing the buffered line makes the next hasNext call read the following line.
            nextLine = null

            return result
        }
    }
}
