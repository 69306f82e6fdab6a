/*
 * Exposes one top-level value built by jn6 from the name "java.lang.Class".
 */
package unnamed

@JvmField
val CLASS_TYPE = jn6("java.lang.Class")
