/*
 * Writes the given boolean into DebugFlags.fontDebuggable, replacing its earlier value.
 */
package unnamed

object FontDebugToggle : ParamFunction<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        DebugFlags.fontDebuggable = p1
    }
}
