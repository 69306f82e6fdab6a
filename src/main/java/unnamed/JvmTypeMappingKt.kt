/*
 * Maps built-in Kotlin types to JVM types through a JvmTypeFactory. Primitives are boxed when
 * nullable, and primitive arrays become a descriptor string. Kotlin-package classes with a Java
 * counterpart become object types. Every other type yields null.
 */
package unnamed

fun <T : Any> JvmTypeFactory<T>.boxTypeIfNeeded(possiblyPrimitiveType: T, needBoxing: Boolean): T =
    if (needBoxing) boxType(possiblyPrimitiveType) else possiblyPrimitiveType

fun <T : Any> TypeSystemCommonBackendContext.mapBuiltInType(
    type: KotlinTypeMarker,
    typeFactory: JvmTypeFactory<T>,
    mode: TypeMappingMode
): T? = with(typeFactory) {
    val constructor = type.typeConstructor()
    if (constructor.isClassTypeConstructor()) {
        // A nullable or enhanced-nullability Int maps to the boxed form, while a plain Int stays
        // primitive.
        constructor.getPrimitiveType()?.let { primitiveType ->
            return boxTypeIfNeeded(
                createPrimitiveType(primitiveType),
                type.isNullableType() || hasEnhancedNullability(type)
            )
        }

        // An IntArray, for example, becomes "[" followed by the int descriptor.
        constructor.getPrimitiveArrayType()?.let { primitiveType ->
            return createFromString("[" + JvmPrimitiveType.get(primitiveType).desc)
        }

        if (constructor.isUnderKotlinPackage()) {
            constructor.getClassFqNameUnsafe()?.let { fqNameUnsafe ->
                val classId = JavaToKotlinClassMap.mapKotlinToJava(fqNameUnsafe)
                if (classId != null) {
                    // Kotlin collections with a mutable/read-only pair are not mapped unless requested
                    val mappedClassId: ClassId = if (mode.kotlinCollectionsToJavaCollections ||
                        JavaToKotlinClassMap.mutabilityMappings.none { it.javaClass == classId }
                    ) {
                        classId
                    } else {
                        return null
                    }

                    return createObjectType(JvmClassName.internalNameByClassId(mappedClassId))
                }
            }
        }
    }

    return null
}
