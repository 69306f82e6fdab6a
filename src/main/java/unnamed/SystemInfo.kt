/*
 * Reads JVM facts: processor count once at load, and system properties on demand.
 */
package unnamed

// --- 시스템 정보 ---
val AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors()

/**
 * Returns null when the property is unset or reading it raises SecurityException.
 */
fun systemProp(propertyName: String): String? =
    try { System.getProperty(propertyName) } catch (_: SecurityException) { null }
