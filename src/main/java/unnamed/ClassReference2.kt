/*
 * Annotation for classes and types whose argument names an ArrayLikeSerializer subclass,
 * defaulting to ArrayLikeSerializer itself.
 */
package unnamed

import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class ClassReference2(
  val with: KClass<out ArrayLikeSerializer<*>> = ArrayLikeSerializer::class
)
