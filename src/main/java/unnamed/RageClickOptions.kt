/*
 * Holds one switch for rage-click handling, enabled by default.
 */
package unnamed

data class RageClickOptions(
    val enabled: Boolean = true
)
