/*
 * Display options for a rolling banner; only innerMargin has no default.
 */
package unnamed

data class RollingBannerUiOptions(
    val useTitle: Boolean = true,
    val hasMargin: Boolean = false,
    val innerMargin: RollingBannerInnerMargin,
    val hasRolling: Boolean = true
)
