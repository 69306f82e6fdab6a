package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.LayoutNode

internal class LayoutNodeBoundsChecker(private val logger: Logger) {

    /**
     * Returns null and logs when the coordinates cannot be read, instead of throwing.
     */
    private fun findWindowBounds(node: LayoutNode): Rect? {
        try {
            // We use ModifierInfo to fetch current LayoutCoordinate state and then observe all
            // LayoutCoordinates until we find one that is attached.
            val modifierInfo = node.getModifierInfo()
            val firstModifierInfo = modifierInfo.firstOrNull()
            val firstCoordinates = firstModifierInfo?.coordinates
            // Uses the first modifier's coordinates when they are attached. Otherwise it searches
            // for any attached ones; the lazy search runs only in that case.
            val attachedCoordinate = if (firstModifierInfo != null && firstCoordinates != null && firstCoordinates.isAttached) {
                firstModifierInfo
            } else null
            val modifierCoordinatesLazy = lazy { modifierInfo.firstOrNull { it.coordinates.isAttached } }
            val modifierCoordinates = attachedCoordinate ?: modifierCoordinatesLazy.value

            // We should use the individual coordinates instead of using the global coordinates.
            return (modifierCoordinates?.coordinates ?: node.coordinates).boundsInWindow()
        } catch (e: java.lang.Exception) {
            logger.warn("Could not fetch position for LayoutNode")
            return null
        }
    }

    /**
     * False when bounds are unavailable. Rect.contains includes the left and top edges but
     * excludes the right and bottom edges.
     */
    internal fun layoutNodeBoundsContain(
        node: LayoutNode,
        position: Pair<Float, Float>): Boolean {
        val window = findWindowBounds(node) ?: return false
        return window.contains(Offset(position.first, position.second))
    }
}
