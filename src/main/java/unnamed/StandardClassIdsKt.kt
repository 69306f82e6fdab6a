/*
 * Builds e33 values by pairing a base package from lfh with a k4c identifier, using one helper per
 * package, plus variants for array and unsigned names and a map inverter.
 */
package unnamed

import kotlin.to

public fun annotationClassId(name: String): e33 =
    e33(lfh.BASE_ANNOTATION_PACKAGE, k4c.identifier(name))

public fun kotlinClassId(name: String): e33 =
    e33(lfh.BASE_KOTLIN_PACKAGE, k4c.identifier(name))

public fun collectionsClassId(name: String): e33 =
    e33(lfh.BASE_COLLECTIONS_PACKAGE, k4c.identifier(name))

public fun coroutinesClassId(name: String): e33 =
    e33(lfh.BASE_COROUTINES_PACKAGE, k4c.identifier(name))

public fun enumsClassId(name: String): e33 =
    e33(lfh.BASE_ENUMS_PACKAGE, k4c.identifier(name))

/**
 * When values repeat, later entries win: {1 to "a", 2 to "a"} inverts to {"a" to 2}.
 */
public fun <K, V> Map<K, V>.invertMap(): Map<V, K> {
    return entries.associate { (k, v) -> v to k }
}

/**
 * The identifier is the element name followed by lfh.array's short name, placed in lfh.array's
 * package.
 */
public fun arrayClassIdOf(elementName: k4c): e33 =
    lfh.array.packageFqName.let { e33(it, k4c.identifier(elementName.identifier + lfh.array.shortClassName.identifier)) }

public fun rangesClassId(name: String): e33 =
    e33(lfh.BASE_RANGES_PACKAGE, k4c.identifier(name))

/**
 * Keeps only the short name, prefixed with U, in the base kotlin package; for example, Int becomes
 * UInt.
 */
public fun e33.unsignedClassIdOf(): e33 =
    e33(lfh.BASE_KOTLIN_PACKAGE, k4c.identifier("U" + shortClassName.identifier))

public fun reflectClassId(name: String): e33 =
    e33(lfh.BASE_REFLECT_PACKAGE, k4c.identifier(name))
