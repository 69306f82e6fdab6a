/*
 * Describes a package by its qualified name, sub-packages and classes, with annotation lookup from
 * AnnotationOwner.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface KotlinPackageView : AnnotationOwner {
  override fun findAnnotation(fqName: FqName): AnnotationInfo?

  override val annotations: Collection<*>

  /**
   * Classes come back only when nameFilter returns true for their name.
   */
  fun getClasses(nameFilter: ParamFunction<Name, Boolean>): Collection<LightClassDescriptor>

  val fqName: FqName

  val subPackages: Collection<KotlinPackageView>
  override val isDeprecatedInJavaDoc: Boolean
}
