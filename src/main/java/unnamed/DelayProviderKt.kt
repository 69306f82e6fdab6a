package unnamed

/**
 * The default is false, so delays use DefaultExecutor unless the property is set.
 */
private val mainDelayEnabled = systemProp("kotlinx.coroutines.main.delay", false)

internal val defaultDelay: Delay = createDefaultDelay()

// Uses the main dispatcher for delays only when opted in and it supports them.
fun createDefaultDelay(): Delay {
    if (!mainDelayEnabled) return DefaultExecutor
    val main = Dispatchers.Main
    return if (!main.isMissing() && main is Delay) main else DefaultExecutor
}
