/*
 * Builds type substitutions that look up a replacement projection by type constructor. create
 * chooses between a constructor-keyed map and an indexed parameter substitution, depending on
 * whether the last parameter is captured from an outer declaration. MapTypeSubstitutor answers
 * lookups directly from its map.
 */
package unnamed

abstract class TypeSubstitutor2 : TypeSubstitution() {

    /**
     * Only the constructor is used as the key, so the type's own arguments never affect the
     * lookup.
     */
    override fun get(key: KotlinType): TypeProjection? =
        get(key.constructor)

    abstract operator fun get(key: TypeConstructor2): TypeProjection?

    companion object {

        class MapTypeSubstitutor(
            private val map: Map<TypeConstructor2, TypeProjection>,
            private val approximate: Boolean
        ) : TypeSubstitutor2() {
            override fun approximateCapturedTypes(): Boolean = approximate

            override operator fun get(key: TypeConstructor2): TypeProjection? = map[key]

            /**
             * Reports empty whenever the map has no entries, whatever the approximate flag says.
             */
            override fun isEmpty(): Boolean = map.isEmpty()
        }

        @JvmStatic
        fun create(typeConstructor: TypeConstructor2, arguments: List<TypeProjection>): TypeSubstitution {
            val parameters = typeConstructor.parameters
            if (parameters.lastOrNull()?.isCapturedFromOuterDeclaration == true) {
                // zip stops at the shorter list: parameters T and U with arguments [Int] map only
                // T to Int.
                val m = typeConstructor.parameters.map { it.typeConstructor }.zip(arguments).toMap()
                return createByConstructorsMap(m)
            }

            // Otherwise arguments are matched to parameters by position.
            return IndexedParametersSubstitution(parameters, arguments)
        }

        @JvmStatic
        fun create(kotlinType: KotlinType): TypeSubstitution {
            return create(kotlinType.constructor, kotlinType.arguments)
        }

        @JvmStatic
        @JvmOverloads
        fun createByConstructorsMap(
            map: Map<TypeConstructor2, TypeProjection>,
            approximateCapturedTypes: Boolean = false
        ): TypeSubstitutor2 {
            return MapTypeSubstitutor(map, approximateCapturedTypes)
        }
    }
}
