package unnamed

import kotlin.KotlinVersion as ApiLevel

internal object ApiCompat {

    @JvmField
    val IMPLEMENTATIONS: ImplementationRegistry = DefaultImplementationRegistry()

    /**
     * True when the current ApiLevel is at or above major.minor.patch.
     */
    @JvmStatic
    fun apiVersionIsAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        return ApiLevel.CURRENT.isAtLeast(major, minor, patch)
    }
}
