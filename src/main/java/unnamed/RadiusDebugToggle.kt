/*
 * Writes the given boolean into DebugFlags.radiusDebuggable, replacing its earlier value.
 */
package unnamed

object RadiusDebugToggle : ParamFunction<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        DebugFlags.radiusDebuggable = p1
    }
}
