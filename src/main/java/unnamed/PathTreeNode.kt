/*
 * Tree node pairing a path and key with a nullable parent and an optional iterator of nodes.
 */
package unnamed

import java.nio.file.Path

class PathTreeNode(
        val path: Path,
        val key: Any?,
        val parent: PathTreeNode?
    ) {
        var contentIterator: Iterator<PathTreeNode>? = null
    }
