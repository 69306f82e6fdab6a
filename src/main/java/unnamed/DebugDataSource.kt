/*
 * Contract for a source that reports whether it is empty and converts itself into a list of debug
 * color entries.
 */
package unnamed

import com.tool.component.debug.ColorSetDebugColorUiData

interface DebugDataSource {
    fun isEmpty() : Boolean
    fun toDebugData() : ArrayList<ColorSetDebugColorUiData>
}
