/*
 * Looks up a class by name through this loader without initializing it, returning null if it is
 * absent.
 */
package unnamed

public fun ClassLoader.tryLoadClass(fqName: String): Class<*>? {
    return try { Class.forName(fqName, false, this) } catch (e: ClassNotFoundException) { null }
}
