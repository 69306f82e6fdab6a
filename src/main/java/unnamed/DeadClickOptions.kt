package unnamed

/**
 * Dead-click options.
 *
 * @property enabled Whether the dead-click option is enabled.
 */
data class DeadClickOptions(
    val enabled: Boolean = true
)
