/*
 * Captures a type's projected arguments so each wildcard argument becomes a standalone captured
 * type. captureArguments returns null when there is nothing to capture, or when the argument count
 * differs from the parameter count. Otherwise it first creates all the captured types and only
 * then fills in their supertypes. The supertypes come from the substituted parameter bounds, so a
 * bound that mentions another argument sees that argument's captured type. captureFromArguments
 * rebuilds the type around the new arguments.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType
import java.util.ArrayList

import unnamed.Variance.INVARIANT
import unnamed.Variance.IN_VARIANCE
import unnamed.Variance.OUT_VARIANCE
import kotlin.reflect.jvm.internal.impl.types.SimpleType

fun captureArguments(type: SimpleType, status: CaptureStatus): List<TypeProjection>? {
    if (type.arguments.size != type.constructor.parameters.size) {
        return null
    }

    // A type whose arguments are all invariant has nothing to capture, so null here means the type
    // is used unchanged.
    if (type.arguments.none { it.projectionKind != INVARIANT }) return null

    val argumentContext = type.arguments.zip(type.constructor.parameters)

    val newArguments = argumentContext.map { (projection, parameter) ->
        if (projection.projectionKind == INVARIANT) {
            projection
        } else {
            // Only an `in` projection gives a lower bound; for `out` and star projections the
            // lower type is null.
            val lowerType = if (!projection.isStarProjection && projection.projectionKind == IN_VARIANCE) {
                projection.type.unwrap()
            } else {
                null
            }

            NewCapturedType(status, lowerType, projection, parameter).asTypeProjection()
        }
    }

    // The substitutor maps each type parameter to its new argument, so it must be built after
    // every captured type exists.
    val substitutor = TypeSubstitutor2.create(type.constructor, newArguments).buildSubstitutor()

    // For example, Foo<out Number> with `T : Any` gets a captured type whose supertypes are the
    // substituted Any and Number.
    argumentContext.forEachIndexed { index, (oldArg, _) ->
        val newArg = newArguments[index]

        if (oldArg.projectionKind != INVARIANT) {
            val param = type.constructor.parameters[index]
            val supertypes = ArrayList<KotlinType>()
            val upperBounds = param.upperBounds

            for (upperBound in upperBounds) {
                val preparedType = CheckProjectionUsage.prepareType(
                    substitutor.safeSubstitute(upperBound, INVARIANT).unwrap())
                supertypes.add(preparedType)
            }

            // An `out` projection adds its own type as an extra supertype; star and `in`
            // projections add only the parameter's bounds.
            if (!oldArg.isStarProjection && oldArg.projectionKind == OUT_VARIANCE) {
                supertypes.add(CheckProjectionUsage.prepareType(oldArg.type.unwrap()))
            }
            // The cast holds because every non-invariant argument was replaced by a
            // NewCapturedType above.
            val capturedType = (newArg.type as NewCapturedType).constructor
            capturedType.initializeSupertypes(supertypes)
        }
    }

    return newArguments
}

/**
 * Keeps the original attributes, constructor and nullability, and swaps in only the argument list.
 */
fun buildSimpleType(type: SimpleType, list: List<TypeProjection>): SimpleType {
    return FlexibleTypeFactory2.simpleType(
        type.attributes,
        type.constructor,
        list,
        type.isMarkedNullable
    )
}

fun captureFromArguments(type: SimpleType, status: CaptureStatus): SimpleType? {
    val captureArguments = captureArguments(type, status) ?: return null
    return buildSimpleType(type, captureArguments)
}
