/*
 * Base for wrappers around java.lang.reflect.Type whose equality and hash depend only on the
 * wrapped type, so wrappers of one Type are equal even across subclasses. findAnnotation returns
 * the first annotation whose class id names the given FqName.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class ReflectJavaType : ReflectType {
    abstract override val annotations: Collection<AnnotationInfo>

    override fun hashCode(): Int = reflectType.hashCode()

    override fun equals(other: Any?): Boolean =
        other is ReflectJavaType && this.reflectType == other.reflectType

    abstract val reflectType: Type

    override fun findAnnotation(fqName: FqName): AnnotationInfo? =
        annotations.firstOrNull { it.classId?.asSingleFqName() == fqName }

    abstract override val isDeprecatedInJavaDoc: Boolean

    override fun toString(): String = this::class.java.name + ": " + reflectType
        companion object Factory {
        /**
         * Checks run in order: primitive classes, then generic or class arrays, then wildcards;
         * every other Type becomes ClassReflectType.
         */
        fun create(type: Type): ReflectJavaType = when {
            type is Class<*> && type.isPrimitive -> ReflectClassType(type as Class<*>)
            type is GenericArrayType || (type is Class<*> && type.isArray) -> ArrayReflectType(type)
            type is WildcardType -> WildcardReflectType(type as WildcardType)
            else -> ClassReflectType(type)
        }
    }
}
