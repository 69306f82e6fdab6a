/*
 * Closed set of interaction kinds; each case is a stateless singleton, so a `when` over them can
 * be exhaustive.
 */
package unnamed

internal sealed class InteractionEvent {
    data object DeadClick : InteractionEvent()

    data object RageClick : InteractionEvent()

    data object ElementInteraction : InteractionEvent()
}
