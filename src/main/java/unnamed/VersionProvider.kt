package unnamed

/**
 * Builds a new VersionInfo with the same fixed numbers each call.
 */
object VersionProvider {
    @JvmStatic
    fun get(): VersionInfo {
        return VersionInfo(2, 1, 21)
    }
}
