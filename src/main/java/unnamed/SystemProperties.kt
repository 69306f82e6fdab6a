package unnamed

/**
 * Typed reads of system properties: an unset property gives the default value; a set one must
 * parse, and numbers must lie in [min, max], or the read fails with an IllegalStateException.
 */
object SystemProperties {

    fun systemProp(propertyName: String, defaultValue: Boolean): Boolean =
        unnamed.systemProp(propertyName)?.toBoolean() ?: defaultValue

    fun systemProp(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int): Int =
        systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

    fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value = unnamed.systemProp(propertyName) ?: return defaultValue
        val parsed = value.toLongOrNull()
            ?: error("System property '$propertyName' has unrecognized value '$value'")
        if (parsed !in minValue..maxValue) {
            error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }

    fun systemProp(propertyName: String, defaultValue: String): String =
        unnamed.systemProp(propertyName) ?: defaultValue
}
