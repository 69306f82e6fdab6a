/*
 * Both helpers unwrap the receiver and cast it to y34, yielding null or false unless
 * isTypeParameter holds.
 */
package unnamed

fun t3a.getCustomTypeParameter(): y34? =
    (unwrap() as? y34)?.takeIf { it.isTypeParameter() }

fun t3a.isCustomTypeParameter(): Boolean =
    (unwrap() as? y34)?.isTypeParameter() ?: false
