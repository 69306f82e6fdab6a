/*
 * Declares four handler registrations for a tree walk. Each takes a two-argument function that
 * receives a path plus either its attributes or an IOException, and returns a FileVisitResult.
 */
package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

/** Registers handlers for the stages of a file tree walk. */
interface FileVisitCallbacks {
    /**
     * Its IOException argument carries any error met while walking that directory's entries.
     */
    fun onPostVisitDirectory(function: BinaryFunction<in Path, in IOException, out FileVisitResult>)
    fun onPreVisitDirectory(function: BinaryFunction<in Path, in BasicFileAttributes, out FileVisitResult>)
    fun onVisitFile(function: BinaryFunction<in Path, in BasicFileAttributes, out FileVisitResult>)
    fun onVisitFileFailed(function: BinaryFunction<in Path, in IOException, out FileVisitResult>)
}
