/*
 * A concrete FileOperationException that passes the file, the optional other file and the reason
 * unchanged to its parent.
 */
package unnamed

import java.io.File

class FileOperationException2(
    file: File,
    other: File? = null,
    reason: String? = null,
) : FileOperationException(file, other, reason)
