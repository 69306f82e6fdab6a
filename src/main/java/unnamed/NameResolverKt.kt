package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

fun NameResolver.getClassId(index: Int): ClassId = classIdFromString(
    getQualifiedClassName(index),
    isLocalClassName(index)
)

fun NameResolver.getName(index: Int): Name {
    // The Name kind is chosen from the string's first character.
    return Name.guessByFirstCharacter(getString(index))
}

/**
 * Splits a "package/path/Outer.Inner" name at the last '/' into the package and the relative class
 * name (kotlin-reflect's ClassId.fromString can't be reached from Kotlin, its companion only shows as
 * a Java class).
 */
private fun classIdFromString(string: String, isLocal: Boolean): ClassId = ClassId(
    FqName(string.substringBeforeLast('/', "").replace('/', '.')),
    FqName(string.substringAfterLast('/')),
    isLocal
)
