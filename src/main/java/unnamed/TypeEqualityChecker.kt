/*
 * Decides whether two Kotlin type markers are structurally equal, using a TypeSystemContext.
 * areEqualTypes handles identical references, then rigid pairs and flexible pairs.
 * areEqualRigidTypes compares argument count, nullability flags and constructors before walking
 * the arguments. For each argument type it calls back into areEqualTypes, so nested generics are
 * compared at any depth. strictEqualTypes performs the same check.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

object TypeEqualityChecker {
    fun areEqualRigidTypes(
        context: TypeSystemContext,
        a: RigidTypeMarker,
        b: RigidTypeMarker
    ): Boolean = with(context) {
        // Fast path: different argument counts guarantee inequality
        if (argumentsCount(a) != argumentsCount(b)) return false
        // Both nullability markers must agree, so String and String? differ even though their
        // constructors match.
        if (isMarkedNullable(a) != isMarkedNullable(b)) return false
        if (isDefinitelyNotNullType(a) != isDefinitelyNotNullType(b)) return false

        // Check type constructors
        if (!areEqualTypeConstructors(typeConstructor(a), typeConstructor(b))) return false

        // Identical arguments mean the types are equal
        if (identicalArguments(a, b)) return true

        // Compare arguments recursively
        val argumentsCount = argumentsCount(a)
        // Arguments are compared index by index. For example, Map<String, out Int> against
        // Map<String, Int> passes index 0 and fails at index 1 on variance.
        for (index in 0 until argumentsCount) {
            val aArg = getArgument(a, index)
            val bArg = getArgument(b, index)

            // Star projections must match
            if (isStarProjection(aArg) != isStarProjection(bArg)) return false
            if (isStarProjection(aArg)) continue

            // Variance must match
            if (getVariance(aArg) != getVariance(bArg)) return false

            // Recursively compare type arguments
            val aType = getType(aArg)!!
            val bType = getType(bArg)!!

            if (!areEqualTypes(context, aType, bType)) return false
        }

        return true
    }

    fun areEqualTypes(
        context: TypeSystemContext,
        a: KotlinTypeMarker,
        b: KotlinTypeMarker
    ): Boolean {
        // Identity check
        if (a === b) return true

        with(context) {
            // Try rigid type comparison
            val aRigid = asRigidType(a)
            val bRigid = asRigidType(b)

            // A rigid type compared with a flexible one fits neither branch and is reported as
            // unequal.
            if (aRigid != null && bRigid != null) {
                return areEqualRigidTypes(context, aRigid, bRigid)
            }

            // Try flexible type comparison
            val aFlexible = asFlexibleType(a)
            val bFlexible = asFlexibleType(b)

            if (aFlexible != null && bFlexible != null) {
                // Compare both bounds
                return areEqualRigidTypes(context, lowerBound(aFlexible), lowerBound(bFlexible)) &&
                        areEqualRigidTypes(context, upperBound(aFlexible), upperBound(bFlexible))
            }

            // Types don't match in any comparison path
            return false
        }
    }

    fun strictEqualTypes(
        context: TypeSystemContext,
        a: KotlinTypeMarker,
        b: KotlinTypeMarker
    ): Boolean = areEqualTypes(context, a, b)
}
