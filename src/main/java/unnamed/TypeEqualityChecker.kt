package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker

object TypeEqualityChecker {
    fun areEqualRigidTypes(
        context: TypeSystemContext,
        a: RigidTypeMarker,
        b: RigidTypeMarker
    ): Boolean = with(context) {
        // Fast path: different argument counts guarantee inequality
        if (a.argumentsCount() != b.argumentsCount()) return false
        // Nullability and definitely-not-null flags must match before constructors and arguments
        // are compared.
        if (a.isMarkedNullable() != b.isMarkedNullable()) return false
        if (a.isDefinitelyNotNullType() != b.isDefinitelyNotNullType()) return false

        // Check type constructors
        if (!areEqualTypeConstructors(a.typeConstructor(), b.typeConstructor())) return false

        // Identical arguments mean the types are equal
        if (identicalArguments(a, b)) return true

        // Compare arguments recursively
        val argumentsCount = a.argumentsCount()
        for (index in 0 until argumentsCount) {
            val aArg = a.getArgument(index)
            val bArg = b.getArgument(index)

            // Star projections must match
            if (aArg.isStarProjection() != bArg.isStarProjection()) return false
            // Two star projections count as equal, and there is no type to compare.
            if (aArg.isStarProjection()) continue

            // Variance must match
            if (aArg.getVariance() != bArg.getVariance()) return false

            // Recursively compare type arguments
            val aType = aArg.getType()!!
            val bType = bArg.getType()!!

            // Recursing through areEqualTypes lets nested flexible arguments be compared by their
            // bounds.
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
            val aRigid = a.asRigidType()
            val bRigid = b.asRigidType()

            // Both types must be rigid; a rigid type never equals a flexible one in this check.
            if (aRigid != null && bRigid != null) {
                return areEqualRigidTypes(context, aRigid, bRigid)
            }

            // Try flexible type comparison
            val aFlexible = a.asFlexibleType()
            val bFlexible = b.asFlexibleType()

            // Flexible types are equal only when both their lower bounds and their upper bounds
            // are equal.
            if (aFlexible != null && bFlexible != null) {
                // Compare both bounds
                return areEqualRigidTypes(context, aFlexible.lowerBound(), bFlexible.lowerBound()) &&
                        areEqualRigidTypes(context, aFlexible.upperBound(), bFlexible.upperBound())
            }

            // Types don't match in any comparison path
            return false
        }
    }

    /**
     * Behaves exactly like areEqualTypes; no extra strictness is applied.
     */
    fun strictEqualTypes(
        context: TypeSystemContext,
        a: KotlinTypeMarker,
        b: KotlinTypeMarker
    ): Boolean = areEqualTypes(context, a, b)
}
