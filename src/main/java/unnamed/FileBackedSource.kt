/*
 * A FileOperationException subclass built from a file, adding no members of its own.
 */
package unnamed

import java.io.File

internal class FileBackedSource(file: File) :
  FileOperationException(file)
