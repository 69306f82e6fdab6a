/*
 * Formats a file as "file -> other: reason", leaving out each part that is null; for example,
 * "a.txt: missing".
 */
package unnamed

import java.io.File

internal fun describeFile(file: File, other: File?, reason: String?): String {
    with(StringBuilder(file.toString())) {
        if (other != null) append(" -> $other")
        if (reason != null) append(": $reason")
        return toString()
    }
}
