/*
 * Maps fully qualified annotation names to the default nullability each one applies and the
 * positions it covers. The two JSpecify marked annotations make types not-null across fields,
 * return types, value parameters, type-parameter bounds and type uses, and the unmarked one forces
 * flexible nullability across the same positions. The two javax annotations set not-null or
 * nullable for value parameters only. The public combined map joins both groups, and Map plus lets
 * a later javax entry replace a JSpecify entry with the same key.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier as NullabilityQualifierLevel
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Shared by all three JSpecify entries, so they cover exactly the same set of positions.
 */
private val typeUseTargets = listOf(
    AnnotationTargetKind.FIELD,
    AnnotationTargetKind.METHOD_RETURN_TYPE,
    AnnotationTargetKind.VALUE_PARAMETER,
    AnnotationTargetKind.TYPE_PARAMETER_BOUNDS,
    AnnotationTargetKind.TYPE_USE,
)

/**
 * Used by both javax entries, which limits their defaults to method parameters.
 */
private val parameterTargets = listOf(AnnotationTargetKind.VALUE_PARAMETER)

/**
 * Only the two marked entries pass false as a third argument; the unmarked entry leaves it at its
 * default.
 */
val JSPECIFY_DEFAULT_ANNOTATIONS: Map<FqName, NullabilityQualifierWithApplicability> =
    mapOf(
        JSPECIFY_OLD_NULL_MARKED_ANNOTATION_FQ_NAME to
                NullabilityQualifierWithApplicability(
                    NullabilityQualifierInfo(NullabilityQualifierLevel.NOT_NULL),
                    typeUseTargets,
                    false,
                ),
        JSPECIFY_NULL_MARKED_ANNOTATION_FQ_NAME to
                NullabilityQualifierWithApplicability(
                    NullabilityQualifierInfo(NullabilityQualifierLevel.NOT_NULL),
                    typeUseTargets,
                    false,
                ),
        JSPECIFY_NULL_UNMARKED_ANNOTATION_FQ_NAME to
                NullabilityQualifierWithApplicability(
                    NullabilityQualifierInfo(NullabilityQualifierLevel.FORCE_FLEXIBILITY),
                    typeUseTargets,
                ),
    )

private val JAVAX_DEFAULT_ANNOTATIONS: Map<FqName, NullabilityQualifierWithApplicability> =
    mapOf(
        JAVAX_PARAMETERS_ARE_NONNULL_BY_DEFAULT_ANNOTATION_FQ_NAME to
                NullabilityQualifierWithApplicability(
                    NullabilityQualifierInfo(NullabilityQualifierLevel.NOT_NULL),
                    parameterTargets,
                ),
        JAVAX_PARAMETERS_ARE_NULLABLE_BY_DEFAULT_ANNOTATION_FQ_NAME to
                NullabilityQualifierWithApplicability(
                    NullabilityQualifierInfo(NullabilityQualifierLevel.NULLABLE),
                    parameterTargets,
                ),
    )

/**
 * Entries from the right-hand map win on equal keys.
 */
val BUILT_IN_TYPE_QUALIFIER_DEFAULT_ANNOTATIONS =
    JSPECIFY_DEFAULT_ANNOTATIONS +
            JAVAX_DEFAULT_ANNOTATIONS
