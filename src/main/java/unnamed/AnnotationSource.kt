/*
 * Exposes a list of java.lang.annotation.Annotation objects from whatever implements it.
 */
package unnamed

import java.lang.annotation.Annotation

interface AnnotationSource {
    val annotations: List<Annotation>
}
