/*
 * A sealed type with three variants: d holds a nullable JvmPrimitiveType, a holds a nested element
 * JvmType (which may itself be an a), and c holds an internal name string. toString is delegated
 * to JvmTypeRenderer.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

/**
 * This class is a Kotlin representation of the JVM bytecode types.
 */
sealed class JvmType {
    class d(
        val jvmPrimitiveType: JvmPrimitiveType?
    ) : JvmType() {

    }

    class a(
        val elementType: JvmType
    ) : JvmType() {

    }

    class c(
        val internalName: String
    ) : JvmType() {

    }

    override fun toString(): String = JvmTypeRenderer.toString(this)

    companion object {
        // The shared d instances for eight primitive types are created once in the companion and
        // reused.
        internal val BOOLEAN = d(JvmPrimitiveType.BOOLEAN)

        internal val CHAR = d(JvmPrimitiveType.CHAR)

        internal val BYTE = d(JvmPrimitiveType.BYTE)

        internal val SHORT = d(JvmPrimitiveType.SHORT)

        internal val INT = d(JvmPrimitiveType.INT)

        internal val FLOAT = d(JvmPrimitiveType.FLOAT)

        internal val LONG = d(JvmPrimitiveType.LONG)

        internal val DOUBLE = d(JvmPrimitiveType.DOUBLE)
    }
}
