/*
 * An Annotations set that answers lookups for one fully qualified name only; isEmpty returns
 * false, yet iteration yields no descriptors.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

class SingleFqNameAnnotations(private val fqNameToMatch: FqName) : Annotations {
  override fun isEmpty(): Boolean = false

  /**
   * Returns the shared MatchedAnnotation when fqName equals the stored name, otherwise null.
   */
  override fun findAnnotation(fqName: FqName): MatchedAnnotation? = MatchedAnnotation.takeIf { fqName == fqNameToMatch }

  override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
}
