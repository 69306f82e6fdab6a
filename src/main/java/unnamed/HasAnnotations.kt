/*
 * Declares one read-only property through which implementers expose descriptor Annotations.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

interface HasAnnotations {
    val annotations: Annotations
}
