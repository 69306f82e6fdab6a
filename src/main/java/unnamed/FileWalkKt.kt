package unnamed

import java.io.File
import kotlin.io.walk as fileTreeWalk

/**
 * Creates a [FileTreeWalk] traversal in specified direction [direction], which is rooted at `this` directory.
 *
 * @param direction direction of traversal, [FileWalkDirection.TOP_DOWN] by default.
 * @return [FileTreeWalk] instance for given directory.
 */
public fun File.walk(direction: FileWalkDirection = FileWalkDirection.TOP_DOWN): FileTreeWalk =
    fileTreeWalk(direction)

/**
 * Creates a [FileTreeWalk] traversal in the [BOTTOM_UP][FileWalkDirection.BOTTOM_UP] order, which is rooted at `this` directory.
 */
public fun File.walkBottomUp(): FileTreeWalk = walk(FileWalkDirection.BOTTOM_UP)

/**
 * Creates a [FileTreeWalk] traversal in the [TOP_DOWN][FileWalkDirection.TOP_DOWN] order, which is rooted at `this` directory.
 */
public fun File.walkTopDown(): FileTreeWalk = walk(FileWalkDirection.TOP_DOWN)
