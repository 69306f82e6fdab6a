package unnamed

/**
 * Writes the given boolean into DebugFlags.imageDebuggable, replacing its earlier value.
 */
object ImageDebugToggle : ParamFunction<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        DebugFlags.imageDebuggable = p1
    }
}
