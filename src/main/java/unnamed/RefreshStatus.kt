package unnamed

/**
 * Where a pull-to-refresh gesture stands: at rest, pulled short of the threshold, pulled past it
 * (a release now refreshes), or refreshing.
 */
enum class RefreshStatus {
    IDLE,
    PULLING,
    REACHED_THRESHOLD,
    REFRESH,
}
