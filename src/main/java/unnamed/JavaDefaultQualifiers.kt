/*
 * Bundles a default nullability qualifier with the qualifier types it applies to.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier as NullabilityQualifierLevel

/**
 * definitelyNotNull defaults to true only when the qualifier is identically NOT_NULL.
 */
internal data class JavaDefaultQualifiers(
    val nullabilityQualifier: NullabilityQualifierWithMigrationStatus,
    val qualifierApplicabilityTypes: Collection<QualifierType>,
    val definitelyNotNull: Boolean = nullabilityQualifier.qualifier === NullabilityQualifierLevel.NOT_NULL
)
