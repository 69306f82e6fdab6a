/*
 * Declares a lookup that returns a built-ins data stream for a jn6 value, or null.
 */
package unnamed

import java.io.InputStream

internal interface BuiltInsDataFinder {
    fun findBuiltInsData(fqName: jn6): InputStream?
}
