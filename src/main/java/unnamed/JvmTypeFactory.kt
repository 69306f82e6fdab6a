/*
 * Builds JVM types of some representation T from names or primitives, boxes them, and converts
 * them to and from strings.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

internal interface JvmTypeFactory<T : Any> {
    fun boxType(type: T): T

    fun createObjectType(internalName: String): T

    fun createPrimitiveType(jvmPrimitiveType: JvmPrimitiveType): T

    fun getJavaLangClassType(): T

    fun toString(type: T): String

    fun createFromString(representation: String): T
}
