/*
 * Describes one annotation use through its type, value arguments and source element, and derives
 * its fully qualified name from the annotation class, giving null when that class is missing or an
 * error type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

public interface AnnotationDescriptor {
    public val type: AbstractSimpleType

    public val allValueArguments: Map<Name, ValueWrapper<*>>

    public val source: SourceElement

    public val fqName: FqName?
        get() {
            val classDescriptor: ClassDescriptor? =
                DescriptorUtils.getAnnotationClass(this)?.let {
                    // An error class counts as no class, so fqName becomes null rather than a name
                    // taken from an error type.
                    if (!ErrorTypeFactory.isError(it)) it else null
                }
            return classDescriptor?.let {
                DescriptorUtils.fqNameOrNull(it)
            }
        }
}
