/*
 * Supplies a target annotation's argument map, built lazily through the storage manager: a
 * NamedGroup from b() maps its elements, a ClassNameInfo maps as a one-element list, anything else
 * gives no mapping.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.to
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class TargetAnnotationDescriptor(
    annotation: AnnotationInfo,
    c: LazyContext
) : AnnotationDescriptor(c, annotation, StandardNames.StandardNamesIds.target) {

    override val allValueArguments: Map<Name, ValueWrapper3<Any?>> by c.storageManager.createLazyValue {
        val tp: ValueWrapper3<Any?>? = when (b()) {
            is NamedGroup -> JavaTargetArgumentMapper.mapJavaTargetArguments((b() as NamedGroup).elements)
            is ClassNameInfo -> JavaTargetArgumentMapper.mapJavaTargetArguments(listOf(b()))
            else -> null
        }

        // A null mapping leaves the map empty instead of keying null.
        tp?.let {
            mapOf(JavaAnnotationMapper.TARGET_ANNOTATION_ALLOWED_TARGETS to it)
        } ?: emptyMap()
    }
}
