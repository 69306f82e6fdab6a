/*
 * Merges the nullability and mutability qualifiers of an overriding Java type with those of the
 * types it overrides. computeQualifiersForOverride first considers only non-warning nullability
 * qualifiers and falls back to all of them when that gives no answer. It picks one mutability, and
 * every choice goes through selectSingleQualifier, which settles conflicts differently in
 * covariant and other positions. The result is marked as warning-level when its nullability came
 * only from the fallback pass.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier as NullabilityQualifierLevel
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers as QualifierAnnotation

/**
 * Returns the nullability only when it is not flagged as warning-level, so warning qualifiers drop
 * out of the first pass.
 */
fun QualifierAnnotation.nullabilityOf(): NullabilityQualifierLevel? =
    if (isNullabilityQualifierForWarning) null else nullability

fun QualifierAnnotation.isNotNullQualifier(isWarningQualifier: Boolean): Boolean =
    isNullabilityQualifierForWarning == isWarningQualifier && definitelyNotNull

private fun selectNullability(
    qualifiersFromSupertypes: Set<NullabilityQualifierLevel>,
    qualifier: NullabilityQualifierLevel?,
    isCovariant: Boolean
): NullabilityQualifierLevel? {
    // FORCE_FLEXIBILITY on the own qualifier wins over whatever the supertypes declare.
    return if (qualifier == NullabilityQualifierLevel.FORCE_FLEXIBILITY) NullabilityQualifierLevel.FORCE_FLEXIBILITY
    else selectSingleQualifier(
        qualifiersFromSupertypes,
        NullabilityQualifierLevel.NOT_NULL,
        NullabilityQualifierLevel.NULLABLE,
        qualifier,
        isCovariant
    )
}

fun QualifierAnnotation.computeQualifiersForOverride(
    superQualifiers: Collection<QualifierAnnotation>,
    isCovariant: Boolean,
    ignoreNullable: Boolean,
    ignoreNullability: Boolean
): QualifierAnnotation {
    val nullabilityFromSuper = superQualifiers.mapNotNull(QualifierAnnotation::nullabilityOf)
    val nullabilityFromQualifiers = selectNullability(nullabilityFromSuper.toSet(), nullabilityOf(), isCovariant)
    var nullability = nullabilityFromQualifiers
    if (nullability == null) {
        // Fallback pass: warning-level qualifiers now count too, on both the own side and the
        // super side.
        nullability = selectNullability(superQualifiers.mapNotNull(QualifierAnnotation::nullability).toSet(), this.nullability, isCovariant)
    }
    val mutability = selectSingleQualifier(
        superQualifiers.mapNotNull(QualifierAnnotation::mutability).toSet(),
        MutabilityQualifier.MUTABLE,
        MutabilityQualifier.READ_ONLY,
        this.mutability,
        isCovariant
    )

    val finalNullability =
        if (nullability == null || ignoreNullability || (ignoreNullable && nullability == NullabilityQualifierLevel.NULLABLE)) {
            null
        } else {
            nullability
        }
    // The result is warning-level only if the first pass found nothing and a value survived from
    // the fallback.
    val resultIsWarning = finalNullability != null && nullabilityFromQualifiers == null

    return QualifierAnnotation(
            finalNullability, mutability,
            definitelyNotNull = finalNullability == NullabilityQualifierLevel.NOT_NULL &&
                    (isNotNullQualifier(resultIsWarning) || superQualifiers.any { it.isNotNullQualifier(resultIsWarning) }),
            isNullabilityQualifierForWarning = resultIsWarning
        )
}

/**
 * Picks a single qualifier from the supertypes' qualifiers and the own one.
 * In covariant position the own qualifier wins unless it is [high] while the supertypes say [low].
 */
fun <T : Any> selectSingleQualifier(
    qualifiers: Set<T>,
    low: T,
    high: T,
    own: T?,
    isCovariant: Boolean
): T? {
    if (isCovariant) {
        // low takes precedence over high among the supertypes; e.g. with low NOT_NULL, supertypes
        // {NOT_NULL, NULLABLE} give NOT_NULL.
        val fromSupertypes = if (low in qualifiers) low else if (high in qualifiers) high else null
        // Example with low NOT_NULL and high NULLABLE: supertypes NOT_NULL and own NULLABLE give
        // null; own null and supertypes {NULLABLE} give NULLABLE.
        return if (fromSupertypes == low && own == high) null else own ?: fromSupertypes
    }
    // In other positions the own qualifier joins the supertype set, and a result exists only when
    // exactly one distinct value remains; e.g. {NOT_NULL} plus own NULLABLE gives null, and an
    // empty set with own null also gives null.
    return (own?.let { (qualifiers + it).toSet() } ?: qualifiers).singleOrNull()
}

fun AnnotationTypeContext.hasEnhancedNullability(type: TypeMarker): Boolean =
    hasAnnotation(type, AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
