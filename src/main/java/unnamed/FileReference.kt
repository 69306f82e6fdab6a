/*
 * Subclasses FileOperationException and passes the file, the optional second file and the reason
 * straight to it.
 */
package unnamed

import java.io.File

class FileReference(file: File, other: File? = null, reason: String? = null) : FileOperationException(file, other, reason)
