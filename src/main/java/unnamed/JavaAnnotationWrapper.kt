/*
 * Wraps a Java annotation as a named annotation argument; each read of annotation makes a new
 * JavaAnnotationInfo around it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import java.lang.annotation.Annotation

class JavaAnnotationWrapper(name: Name?, annotation: Annotation) : AnnotationArgument(name), AnnotatedNamedItem {
    private val sourceAnnotation: Annotation = annotation

    override val annotation: AnnotationInfo get() = JavaAnnotationInfo(sourceAnnotation)
}
