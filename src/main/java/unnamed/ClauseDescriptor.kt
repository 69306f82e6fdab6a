/*
 * Sealed interface that fixes the types of the members it overrides from vdg: a clause object,
 * registration and processing functions, and an optional cancellation factory.
 */
package unnamed


internal sealed interface ClauseDescriptor<P, Q> : vdg {

    override val clauseObject: Any
    override val regFunc: TriFunction<SelectInstance<*>, Any?, Any?, Unit>

    /**
     * Null when the clause supplies no cancellation handler.
     */
    override val onCancellationConstructor: TriFunction<SelectInstance<*>, Any?, Any?, OnCancellation>?

    /**
     * Specifies how a selection result is processed.
     */
    override val processResFunc: TriFunction<Any?, Any?, Any?, Any?>

}
