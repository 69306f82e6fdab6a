/*
 * Declares a path extension that copies to a target and returns CopiedPath.
 */
package unnamed

import java.nio.file.Path

interface PathCopier {
    fun Path.copyToIgnoringExistingDirectory(
        target: Path,
        followLinks: Boolean,
    ): CopiedPath
}
