/*
 * Extension helpers on AbstractSimpleType that unwrap it and treat a DelegatingType result as
 * flexible, exposing its lower or upper bound.
 */
package unnamed

fun AbstractSimpleType.asFlexibleType(): DelegatingType {
    val unwrap = unwrap()
    return unwrap as DelegatingType
}

fun AbstractSimpleType.isFlexible(): Boolean = unwrap() is DelegatingType

/**
 * A plain AnnotatedTypeBase serves as its own bound; any other unwrapped kind throws
 * AppException2.
 */
fun AbstractSimpleType.lowerIfFlexible(): AnnotatedTypeBase {
    val unwrap = unwrap()
    return when (unwrap) {
        is DelegatingType -> unwrap.lowerBound
        is AnnotatedTypeBase -> unwrap
        else -> throw AppException2()
    }
}

fun AbstractSimpleType.upperIfFlexible(): AnnotatedTypeBase {
    val unwrap = unwrap()
    return when (unwrap) {
        is DelegatingType -> unwrap.upperBound
        is AnnotatedTypeBase -> unwrap
        else -> throw AppException2()
    }
}
