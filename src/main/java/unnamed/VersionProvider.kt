package unnamed

/**
 * Builds a new KotlinVersion with the same fixed numbers each call.
 */
object VersionProvider {
    @JvmStatic
    fun get(): KotlinVersion {
        return KotlinVersion(2, 1, 21)
    }
}
