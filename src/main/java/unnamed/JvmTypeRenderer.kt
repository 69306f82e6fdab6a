package unnamed

/**
 * Writes a [JvmType] as a JVM descriptor: a primitive as its one-letter code (V when it has no
 * primitive type), an object as L<internal name>; and an array as [ followed by its element.
 */
internal object JvmTypeRenderer {
    fun toString(type: JvmType): String = when (type) {
        is JvmType.a -> "[" + toString(type.elementType)
        is JvmType.d -> type.jvmPrimitiveType?.desc ?: "V"
        is JvmType.c -> "L" + type.internalName + ";"
    }
}
