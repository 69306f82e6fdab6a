package unnamed

import java.lang.reflect.Field

// ------------------------ reflected field ------------------------

/**
 * Reflective wrapper of a Java [Field].
 *
 * @see Field
 */
internal class ReflectedField(
    override val member: Field
) : JavaClassMember(), JavaField {
    /**
     * Type of this field, created from its generic type.
     */
    override val type: ReflectJavaType
        get() = ReflectJavaType.Factory.create(member.genericType)

    /**
     * Whether this field is an enum constant.
     */
    override val isEnumEntry: Boolean
        get() = member.isEnumConstant

    /**
     * Always false for a reflected field.
     */
    override val hasConstantNotNullInitializer: Boolean
        get() = false
}
