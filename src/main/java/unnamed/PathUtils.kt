/*
 * Computes a path relative to a base after normalizing both. It rejects a base that climbs out
 * with ".." further than the path does, and returns the path itself when the base is empty.
 */
package unnamed

import java.nio.file.Path
import java.nio.file.Paths

object PathUtils {
    private val currentDirPath = Paths.get("")
    private val parentDirPath = Paths.get("..")

    /** @throws IllegalArgumentException if the relative path cannot be computed **/
    fun tryRelativeTo(path: Path, base: Path): Path {
        val normalizedParent = base.normalize()
        val normalizedChild = path.normalize()

        val result = normalizedParent.relativize(normalizedChild)

        // Checks leading names while the base has "..": base ../a with path b throws, because b
        // has no matching "..".
        val checkLength = minOf(normalizedParent.nameCount, normalizedChild.nameCount)
        for(i in 0 until checkLength) {
            if(normalizedParent.getName(i) != parentDirPath) break

            if(normalizedChild.getName(i) != parentDirPath)
                throw IllegalArgumentException("Unable to compute relative path")
        }

        // An empty base that differs from the path returns the normalized path; otherwise any
        // trailing separator left in the relativized string is dropped.
        val fixedRelativePath = if(
            normalizedChild == normalizedParent ||
            normalizedParent != currentDirPath
        ) result.toString().let {
            if(it.endsWith(result.fileSystem.separator))
                result.fileSystem.getPath(it.dropLast(result.fileSystem.separator.length))
            else result
        }
        else normalizedChild

        return fixedRelativePath
    }
}
