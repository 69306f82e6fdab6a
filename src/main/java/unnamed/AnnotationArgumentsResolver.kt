/*
 * Gives the shared annotation resolver descriptor-based access, in non-K2 mode. It reads an
 * annotation's qualified name and uses its annotation class as the key and as the source of
 * meta-annotations. It also flattens enum-valued arguments into entry names.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

internal class AnnotationArgumentsResolver(
    javaTypeEnhancementState: JavaTypeEnhancementState
) : AnnotationArgumentResolverBase<AnnotationDescriptor>(javaTypeEnhancementState) {

    override val isK2: Boolean
        get() = false

    /**
     * When onlyDefaultAnnotationMember is true, only the argument named
     * DEFAULT_ANNOTATION_MEMBER_NAME is read; otherwise every argument contributes.
     */
    override fun AnnotationDescriptor.enumArguments(onlyDefaultAnnotationMember: Boolean): Iterable<String> {
        return allValueArguments
            .flatMap { (name, value) ->
                if (onlyDefaultAnnotationMember.not() || name == AnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME) collectEnumNames(value)
                else emptyList()
            }
    }

    override fun AnnotationDescriptor.getFqName(): FqName? {
        return fqName
    }

    override fun AnnotationDescriptor.getKey(): Any {
        return DescriptorUtils.getAnnotationClass(this)!!
    }

    override fun AnnotationDescriptor.getMetaAnnotations(): Iterable<AnnotationDescriptor> =
        DescriptorUtils.getAnnotationClass(this)?.annotations ?: emptyList()

    /**
     * Recurses into list values, so nested arrays flatten into one list, and any other constant
     * kind yields nothing; for example, [A, [B], 3] gives A and B.
     */
    private fun collectEnumNames(constantValue: ValueWrapper3<*>): List<String> {
        return when {
            constantValue is ListValue -> {
                val values = constantValue.value as Iterable<ValueWrapper3<*>>
                values.flatMap { collectEnumNames(it) }
            }
            constantValue is EnumEntryValue -> {
                listOf(constantValue.enumEntryName.identifier)
            }
            else -> emptyList()
        }
    }
}
