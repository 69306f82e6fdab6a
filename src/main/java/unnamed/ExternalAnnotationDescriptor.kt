/*
 * An annotation descriptor that also reports whether it is an IDE external annotation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor

interface ExternalAnnotationDescriptor : AnnotationDescriptor {

    val isIdeExternalAnnotation: Boolean

}
