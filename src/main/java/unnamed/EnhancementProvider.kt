/*
 * Pairs an original delegating simple type with the simple type that enhances it.
 */
package unnamed

interface EnhancementProvider {
    val origin: DelegatingSimpleType

    val enhancement: AbstractSimpleType
}
