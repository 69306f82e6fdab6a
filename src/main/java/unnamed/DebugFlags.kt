package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The UI checker's overlay switches. Held as Compose state, so the debug modifiers redraw as soon
 * as a switch changes; all start off.
 */
object DebugFlags {
    var spaceDebuggable by mutableStateOf(false)
    var fontDebuggable by mutableStateOf(false)
    var imageDebuggable by mutableStateOf(false)
    var radiusDebuggable by mutableStateOf(false)

    fun isSpaceDebuggable(): Boolean = spaceDebuggable

    fun isFontDebuggable(): Boolean = fontDebuggable

    fun isImageDebuggable(): Boolean = imageDebuggable

    fun isRadiusDebuggable(): Boolean = radiusDebuggable
}
