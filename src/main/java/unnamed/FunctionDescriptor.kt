/*
 * Narrows MemberDescriptor for functions. Overrides fix the owner as LightClassDescriptor and the
 * visibility as Visibility3. It adds a reflected type and a vararg flag, plus an annotation lookup
 * by fully qualified name that may return null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType as ReflectType
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface FunctionDescriptor : MemberDescriptor {
  val type: ReflectType

  override val containingClass: LightClassDescriptor

  override val visibility: Visibility3

  override val isAbstract: Boolean

  override val isStatic: Boolean

  override val annotations: Collection<AnnotationInfo>

  override val name: Name

  override val isFinal: Boolean

  override val isDeprecatedInJavaDoc: Boolean

  val isVararg: Boolean

  override fun findAnnotation(
    fqName: FqName
  ): AnnotationInfo?
}
