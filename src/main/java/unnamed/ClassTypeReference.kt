/*
 * Annotation argument holding a class, which ReflectedType.create wraps on each read.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class ClassTypeReference(name: Name?, val klass: Class<*>) : AnnotationArgument(name), ReferencedTypeElement {
    override val referencedType get() = ReflectedType.create(klass)
}
