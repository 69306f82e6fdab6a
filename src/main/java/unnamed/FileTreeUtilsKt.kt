package unnamed

import java.io.IOException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import kotlin.io.path.readAttributes

/**
 * Returns true if any ancestor refers to the same file as this node,
 * compared by file key when both have one, otherwise by path.
 */
fun PathTreeNode.hasSameAncestor(): Boolean {
    var ancestor = this.parent
    while (ancestor != null) {
        val key1 = ancestor.key
        val key2 = this.key
        // File keys are compared only when both exist; otherwise isSameFile decides, which reads
        // the file system.
        if (key1 != null && key2 != null) {
            if (key1 == key2)
                return true
        } else {
            try {
                if (Files.isSameFile(ancestor.path, this.path))
                    return true
            } catch (e: IOException) {
                // ignore
            } catch (e: SecurityException) {
                // ignore
            }
        }
        ancestor = ancestor.parent
    }
    return false
}

fun Path.getFileKey(linkOptions: Array<LinkOption>): Any? =
    try {
        val attrs = readAttributes<BasicFileAttributes>(*linkOptions)
        attrs.fileKey()
    } catch (e: Throwable) {
        null
    }
