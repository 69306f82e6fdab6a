package unnamed

import kotlin.KotlinVersion

internal object ApiCompat {

    @JvmField
    val IMPLEMENTATIONS: ImplementationRegistry = DefaultImplementationRegistry()

    /**
     * True when the current KotlinVersion is at or above major.minor.patch.
     */
    @JvmStatic
    fun apiVersionIsAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        return KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
    }
}
