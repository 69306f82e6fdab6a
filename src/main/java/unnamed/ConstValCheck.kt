/*
 * Checks whether a type may be used as the type of a const val.
 */
package unnamed

/**
 * Because && binds tighter than ||, primitive and unsigned types qualify only when non-null, while
 * any type that isString accepts passes without the nullability check.
 */
internal fun AbstractSimpleType.canBeUsedForConstVal(): Boolean =
    (KotlinBuiltIns.isPrimitiveType(this) || UnsignedTypeChecks.isUnsignedType(this)) && !TypeNullabilityUtils.isNullableType(
        this
    ) || KotlinBuiltIns.isString(this)
