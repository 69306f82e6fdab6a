/*
 * Static entry points that forward processor count and typed system-property lookups to
 * SystemProperties or to package-level functions, with @JvmStatic so Java callers can call them
 * directly.
 */
package unnamed

object SystemUtils {

    @JvmStatic
    val AVAILABLE_PROCESSORS: Int
        get() = unnamed.AVAILABLE_PROCESSORS

    @JvmStatic
    fun systemProp(property: String, defaultValue: Int, min: Int, max: Int): Int {
        return SystemProperties.systemProp(property, defaultValue, min, max)
    }

    @JvmStatic
    fun systemProp(property: String, defaultValue: Long, min: Long, max: Long): Long {
        return SystemProperties.systemProp(property, defaultValue, min, max)
    }

    @JvmStatic
    fun systemProp(property: String): String? {
        // The single-argument form calls the package-level function instead of SystemProperties.
        return unnamed.systemProp(property)
    }

    @JvmStatic
    fun systemProp(property: String, defValue: String): String {
        return SystemProperties.systemProp(property, defValue)
    }

    @JvmStatic
    fun systemProp(property: String, returnDefaultValue: Boolean): Boolean {
        return SystemProperties.systemProp(property, returnDefaultValue)
    }
}
