/*
 * Adds nullability and error checks to AbstractSimpleType. isError unwraps the type and also
 * accepts a DelegatingType whose delegate is an ErrorType.
 */
package unnamed

public fun AbstractSimpleType.isNullable(): Boolean {
    return TypeNullabilityUtils.isNullableType(this)
}

public fun AbstractSimpleType.isError(): Boolean {
    val unwrap = this.unwrap()
    return unwrap is ErrorType || unwrap is DelegatingType && unwrap.delegate is ErrorType
}
