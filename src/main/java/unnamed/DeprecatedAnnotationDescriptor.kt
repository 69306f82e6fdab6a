/*
 * Represents a Java deprecation annotation as Kotlin's deprecated descriptor, with a fixed single
 * message argument in place of the annotation's own arguments.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

internal class DeprecatedAnnotationDescriptor(
    annotation: li9?,
    c: LazyJavaResolverContext,
) : LazyJavaAnnotationDescriptor(c, annotation, StandardNames.FqNames.deprecated) {

    /**
     * Built through the context's storage manager, so the map is computed on first access.
     */
    override val allValueArguments by c.storageManager.createLazyValue {
        buildDeprecatedAnnotationArguments()
    }

    companion object {
        private fun buildDeprecatedAnnotationArguments(): Map<Name, ValueWrapper3<*>> {
            return mapOf(JavaAnnotationMapper.DEPRECATED_ANNOTATION_MESSAGE to StringValue("Deprecated in Java"))
        }
    }
}
