/*
 * Writes the given boolean into DebugFlags.spaceDebuggable, replacing its earlier value.
 */
package unnamed

object SpaceDebugToggle : ParamFunction<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        DebugFlags.spaceDebuggable = p1
    }
}
