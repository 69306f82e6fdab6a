/*
 * Decides whether one type could be a subtype of another with respect to nullability.
 * isPossibleSubtype calls checkPossibleSubtype, which tries quick checks in a fixed order and then
 * falls back to walks over supertype graphs. Both walks borrow the same supertypesDeque and
 * supertypesSet from the TypeCheckState. Each walk initializes them first and clears them before
 * every return, so one walk must not start while another is running on the same state.
 */
package unnamed

object NullabilityChecker {
    /**
     * Nothing matches any constructor and a nullable type matches none; a stub type matches when
     * the state treats stubs as equal to anything; otherwise the constructors must be equal.
     */
    private fun TypeCheckState.matchesTypeConstructor(type: SimpleTypeRef, superConstructor: TypeConstructorRef): Boolean =
        with (typeSystemContext) {
            if (type.isNothing()) return true
            if (type.isMarkedNullable()) return false

            if (isStubTypeEqualsToAnything && type.isStubType()) return true
            return type.typeConstructor().areEqualTypeConstructors(superConstructor)
        }

    // Searches supertypes of start, reached only through non-nullable types, for one matching end
    fun hasPathByNotMarkedNullableNodes(state: TypeCheckState, start: SimpleTypeRef, end: TypeConstructorRef): Boolean =
        with (state.typeSystemContext) {
            // A direct match on start returns before the shared state is touched.
            if (state.matchesTypeConstructor(start, end)) return true

            // initialize fills the state's shared deque and set, and clear releases them again on
            // both exits below.
            state.initialize()
            val supertypesDeque = state.supertypesDeque!!
            val supertypesSet = state.supertypesSet!!

            supertypesDeque.push(start)
            while (supertypesDeque.isNotEmpty()) {
                val current = supertypesDeque.pop()!!
                // A type already in the set is not expanded again, so cycles and repeated
                // supertypes are visited once.
                if (supertypesSet.add(current)) {
                    // A nullable node yields Skip, and the continue drops it, so paths only ever
                    // run through non-nullable nodes.
                    val next: TypeCheckState.SupertypesPolicy =
                        when {
                            current.isMarkedNullable() -> TypeCheckState.SupertypesPolicy.Skip
                            else -> TypeCheckState.SupertypesPolicy.ForNotNullSupertype
                        }.takeIf { it != TypeCheckState.SupertypesPolicy.Skip } ?: continue

                    for (supertype in current.typeConstructor().supertypes()) {
                        val newType = next.transformType(state, supertype)

                        // Each supertype is tested as soon as it is transformed, so a match
                        // returns before that supertype is queued or expanded.
                        if (state.matchesTypeConstructor(newType, end)) {
                            state.clear()
                            return true
                        }
                        supertypesDeque.add(newType)
                    }
                }
            }

            state.clear()
            return false
        }

    /**
     * Returns true when the type itself, or a supertype reached through non-nullable nodes and
     * transformed by the given policy, is a non-nullable class type or a definitely-not-null type.
     */
    fun TypeCheckState.hasNotNullSupertype(
        type: SimpleTypeRef,
        supertypesPolicy: TypeCheckState.SupertypesPolicy
    ): Boolean = with(typeSystemContext) {
        // Because && binds tighter than ||, this reads as (class type and not nullable) or
        // definitely-not-null.
        if (type.isClassType() && !type.isMarkedNullable() || type.isDefinitelyNotNullType()) {
            return true
        }

        initialize()
        val supertypesDeque = supertypesDeque!!
        val supertypesSet = supertypesSet!!

        supertypesDeque.push(type)
        while (supertypesDeque.isNotEmpty()) {
            val current = supertypesDeque.pop()!!
            if (supertypesSet.add(current)) {
                val next: TypeCheckState.SupertypesPolicy =
                    when {
                        current.isMarkedNullable() -> TypeCheckState.SupertypesPolicy.Skip
                        else -> supertypesPolicy
                    }.takeIf { it != TypeCheckState.SupertypesPolicy.Skip } ?: continue

                for (supertype in current.typeConstructor().supertypes()) {
                    val newType = next.transformType(this@hasNotNullSupertype, supertype)

                    if (newType.isClassType() && !newType.isMarkedNullable() || newType.isDefinitelyNotNullType()) {
                        clear()
                        return true
                    }
                    supertypesDeque.add(newType)
                }
            }
        }

        clear()
        return false
    }

    private fun TypeCheckState.checkPossibleSubtype(subType: SimpleTypeRef, superType: SimpleTypeRef): Boolean =
        with(typeSystemContext) {
            if (TypeCheckerDebug.RUN_SLOW_ASSERTIONS) {
                if (!subType.isSingleClassifierType() &&
                    !subType.typeConstructor().isIntersection()
                ) {
                    isAllowedTypeVariable(subType)
                }

                if (!superType.isSingleClassifierType()) {
                    isAllowedTypeVariable(superType)
                }
            }

            // T? <: T* (-> Any?)
            if (superType.isMarkedNullable()) return true

            // A definitely-not-null type or a not-null type parameter fits whatever non-nullable
            // supertype remains.
            if (subType.isDefinitelyNotNullType() || subType.isNotNullTypeParameter()) return true

            // string or ? extends string is subtype to string and string?
            val subTypeIsProjectionOfNotNull = subType is ProjectionTypeRef && subType.isProjectionNotNull()
            if (subTypeIsProjectionOfNotNull) return true

            // If the subtype reaches a not-null supertype, it fits; e.g. a non-nullable class type
            // such as String returns true here at once.
            if (hasNotNullSupertype(subType, TypeCheckState.SupertypesPolicy.ForNotNullSupertype)) return true
            // At this point the subtype has no proven not-null supertype, so it cannot fit a
            // definitely-not-null supertype.
            if (superType.isDefinitelyNotNullType()) return false

            // The supertype is not nullable and has a not-null supertype, while the subtype proved
            // none, so they cannot match.
            if (hasNotNullSupertype(superType, TypeCheckState.SupertypesPolicy.ForNullableSupertype)) return false

            // super type might have only nullable supertypes, but subtype not (class or nothing)
            if (subType.isClassType()) return false

            // Last resort: the subtype (for instance a type variable) must reach the supertype's
            // constructor through non-nullable nodes only.
            return hasPathByNotMarkedNullableNodes(this@checkPossibleSubtype, subType, superType.typeConstructor())
        }

    /**
     * Public entry point that runs the extension on the given state.
     */
    fun isPossibleSubtype(state: TypeCheckState, subType: SimpleTypeRef, superType: SimpleTypeRef): Boolean {
        return state.checkPossibleSubtype(subType, superType)
    }

}
