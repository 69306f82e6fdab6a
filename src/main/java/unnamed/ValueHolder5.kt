/*
 * Annotation argument that pairs an optional name with a non-null value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class ValueHolder5(name: Name?, override val value: Any): AnnotationArgument(name), NamedValueItem {
}
