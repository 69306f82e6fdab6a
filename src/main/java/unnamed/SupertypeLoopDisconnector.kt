/*
 * Declares a hook that takes a type constructor's supertypes and returns the collection to keep,
 * with callbacks for walking neighbours and reporting loops.
 */
package unnamed

interface SupertypeLoopDisconnector
{
    fun findLoopsInSupertypesAndDisconnect(
            currentTypeConstructor: TypeConstructor2,
            superTypes: Collection<AbstractSimpleType>,
            neighbors: ParamFunction<in TypeConstructor2, Iterable<AbstractSimpleType>>,
            reportLoop: ParamFunction<in AbstractSimpleType, Unit>
    ): Collection<AbstractSimpleType>

    object NoOpLoopDisconnector : SupertypeLoopDisconnector
    {
        override fun findLoopsInSupertypesAndDisconnect(
            currentTypeConstructor: TypeConstructor2,
            superTypes: Collection<AbstractSimpleType>,
            neighbors: ParamFunction<in TypeConstructor2, Iterable<AbstractSimpleType>>,
            reportLoop: ParamFunction<in AbstractSimpleType, Unit>
        ): Collection<AbstractSimpleType>
        {
            // Performs no loop search and returns the supertypes unchanged, never calling
            // neighbors or reportLoop.
            return superTypes
        }
    }
}
