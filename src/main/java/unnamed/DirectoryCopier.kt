/*
 * Copies a path to a target but skips the copy when both are directories, then tells the walk to
 * continue.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.isDirectory

object DirectoryCopier : FileCopyStrategy {
  override fun Path.copyToIgnoringExistingDirectory(target: Path, followLinks: Boolean): CopiedPath {
    val linkOptions = FileVisitOptions.toLinkOptions(followLinks)

    // The target check never follows links.
    val isExistingMatchingDirectory = this.isDirectory(*linkOptions) &&
      target.isDirectory(LinkOption.NOFOLLOW_LINKS)

    if (!isExistingMatchingDirectory) {
      Files.copy(this, target, *linkOptions)
    }

    return CopiedPath.CONTINUE
  }
}
