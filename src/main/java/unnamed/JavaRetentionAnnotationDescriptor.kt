/*
 * Describes a Java retention annotation whose value arguments are built lazily through the storage
 * manager. The first argument is mapped by JavaRetentionArgumentMapper and, when that succeeds, is
 * stored under the retention value name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class JavaRetentionAnnotationDescriptor(annotation: AnnotationInfo, c: LazyContext) :
    AnnotationDescriptor(c, annotation, BuiltInNames.FqNameIds.retention) {

    override val allValueArguments: Map<Name, ValueWrapper3<*>> by c.storageManager.createLazyValue { buildValueArguments(this) }

    companion object {
        private fun buildValueArguments(descriptor: JavaRetentionAnnotationDescriptor): Map<Name, ValueWrapper3<*>> {
            val retentionTargetElement = JavaRetentionArgumentMapper.mapJavaRetentionArgument(descriptor.firstArgument())
            // An argument that cannot be mapped gives an empty map, not null.
            return retentionTargetElement?.let { mapOf(JavaAnnotationMapper.RETENTION_ANNOTATION_VALUE to it) } ?: mapOf()
        }
    }
}
